/*
 * Styles call-log TextViews. setAnswerStatusStyle turns a hangup_reason code into a visible label
 * with a success, warn or error badge, or hides the view. setRightTintColor recolors the text and
 * compound drawables. tintListDrawable and its private helper make a separate, mutable copy of a
 * drawable, so the tint does not change other users of the same resource.
 */
@file:JvmName("TextViewExtKt")

package com.welverex.ykf.common.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.call.bean.CallLogBean
import com.welverex.ykf.common.config.Config

fun TextView.setAnswerStatusStyle(b: CallLogBean) {
    // Codes 1, -2, -1 and 2 to 5 have fixed labels and win over any entry with the same code in
    // Config.callStatusList.
    when (b.hangup_reason) {
        1 -> {
            visibility = View.VISIBLE
            text = "已接听"
            setSuccessStyle()
        }
        -2 -> {
            visibility = View.VISIBLE
            text = "黑名单"
            setErrorStyle()
        }
        -1 -> {
            visibility = View.VISIBLE
            text = "振铃未接听"
            setWarnStyle()
        }
        2 -> {
            visibility = View.VISIBLE
            text = "排队放弃"
            setWarnStyle()
        }
        3 -> {
            visibility = View.VISIBLE
            text = "已留言"
            setWarnStyle()
        }
        4 -> {
            visibility = View.VISIBLE
            text = "IVR"
            setWarnStyle()
        }
        5 -> {
            visibility = View.VISIBLE
            text = "外呼失败"
            setErrorStyle()
        }
        else -> {
            // Any other code is looked up in Config.callStatusList. A match shows cn_desc (empty
            // if null) in error style. A null list or no match hides the view with GONE and leaves
            // its old text in place.
            val code = Config.callStatusList?.find {
                it.code == b.hangup_reason
            }

            code?.let {
                visibility = View.VISIBLE
                text = it.cn_desc ?: ""
                setErrorStyle()
            } ?: run {
                visibility = View.GONE
            }

        }
    }
}

fun TextView.setSuccessStyle() {
    setTextColor(context.getColorX(R.color.color_989BA6))
    setBackgroundResource(R.drawable.shape_f2f2f3_bg_radius_999)
}

fun TextView.setErrorStyle() {
    setTextColor(context.getColorX(R.color.white))
    setBackgroundResource(R.drawable.shape_ff5941_bg_radius_999)
}

fun TextView.setWarnStyle() {
    setTextColor(context.getColorX(R.color.white))
    setBackgroundResource(R.drawable.shape_ffae35_bg_radius_999)
}

fun TextView.setRightTintColor(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        TextViewCompat.setCompoundDrawableTintList(
            this,
            ContextCompat.getColorStateList(context, colorRes)
        )
    } else {
        // index 2 is the right compound drawable
        val drawable: Drawable? = compoundDrawables[2]
        val colorStateList: ColorStateList? =
            ContextCompat.getColorStateList(context, colorRes)
        var wrappedDrawable: Drawable? = null
        if (colorStateList != null && drawable != null) {
            // Bounds are copied because setCompoundDrawables uses each drawable's own bounds,
            // which a fresh copy would not have.
            wrappedDrawable = tintListDrawable(drawable, colorStateList).apply { bounds = drawable.bounds }
        }
        // Only the right slot gets a drawable, and it is null when either the drawable or the
        // color list is missing.
        setCompoundDrawables(null, null, wrappedDrawable, null)
    }
}


// 获取可用于tint的drawable
private fun getCanTintDrawable(d: Drawable): Drawable {
    var drawable = d
    var constantState = d.constantState
    if ((constantState != null)) {
        // newDrawable gives a fresh instance, so the tint is not shared with drawables built from
        // the same constant state.
        val tempDrawable = constantState.newDrawable()
        tempDrawable?.let {
            drawable = tempDrawable
        }
    }
    // wrap allows tinting through DrawableCompat on older platforms, and mutate keeps the tint
    // state private to this instance.
    return DrawableCompat.wrap(drawable).mutate()
}

fun tintListDrawable(d: Drawable, colors: ColorStateList): Drawable {
    var dx = d
    dx = getCanTintDrawable(dx)
    DrawableCompat.setTintList(dx, colors)
    return dx
}
