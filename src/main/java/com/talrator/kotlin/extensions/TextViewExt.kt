/*
 * TextView and Drawable helpers for text color, compound drawables, text appearance and
 * precomputed text. The four drawable setters each load a resource, size it through
 * Drawable.setSize and place it in one slot.
 */
package com.talrator.kotlin.extensions

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

fun TextView.setColor(@ColorRes resId:Int){
    setTextColor(ContextCompat.getColor(context,resId))
}

fun TextView.setDrawableNull(){
    setCompoundDrawables(null,null,null,null)
}

/**
 * A negative size falls back to the intrinsic minimum. For example, setSize(-1, 24) gives bounds
 * (0, 0, minimumWidth, 24). setCompoundDrawables draws using these bounds, so they must be set
 * first.
 */
fun Drawable.setSize(@NonNull width:Int,@NonNull height:Int){
    setBounds(0,0,if (width<0) this.minimumWidth else width,if (height<0) this.minimumHeight else height)
}


/**
 * The default -1 means the drawable's minimum size. setCompoundDrawables replaces all four slots,
 * so any other compound drawable is removed. If the resource yields no drawable, the view is left
 * unchanged.
 */
fun TextView.setDrawableLeft(@DrawableRes resId:Int,@Nullable width:Int=-1,@Nullable height:Int=-1){
    val d = ContextCompat.getDrawable(context, resId)
    d?.let {
        it.setSize(width,height)
        setCompoundDrawables(d,null,null,null)
    }
}

fun TextView.setDrawableRight(@DrawableRes resId:Int,@Nullable width:Int=-1,@Nullable height:Int=-1){
    val d = ContextCompat.getDrawable(context, resId)
    d?.let {
        it.setSize(width,height)
        setCompoundDrawables(null,null,d,null)
    }
}

fun TextView.setDrawableTop(@DrawableRes resId:Int,@Nullable width:Int=-1,@Nullable height:Int=-1){
    val d = ContextCompat.getDrawable(context, resId)
    d?.let {
        it.setSize(width,height)
        setCompoundDrawables(null,d,null,null)
    }
}

fun TextView.setDrawableBottom(@DrawableRes resId:Int,@Nullable width:Int=-1,@Nullable height:Int=-1){
    val d = ContextCompat.getDrawable(context, resId)
    d?.let {
        it.setSize(width,height)
        setCompoundDrawables(null,null,null,d)
    }
}


fun TextView.setStyle(@StyleRes resId:Int){
     // API 23 and later take the single-argument overload, while older versions need the Context
     // overload.
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         setTextAppearance(resId)
     } else {
         setTextAppearance(context,resId)
     }
}

/**
 * Metrics are read from this view when the call is made. The text is then measured on the app
 * executor's service, and the future is handed to AppCompatTextView.
 */
fun AppCompatTextView.setTextFuture(charSequence: CharSequence) {
    val param = TextViewCompat.getTextMetricsParams(this)
    val future = PrecomputedTextCompat.getTextFuture(
            charSequence,
            param,
            cn.talrator.utils.app.Executor.getExecutor().executorService
    )
    setTextFuture(future)
}
