/*
 * Extends EasyPopup so its chained setters return this subclass, and dims the host activity while
 * the popup shows. Each setContentView overload records the activity. Every showAsDropDown lowers
 * that activity's window alpha to 0.7, and dismissal restores it to 1.0, both only when the shade
 * is enabled. An optional shadow view is shown and hidden along with it. One showAsDropDown
 * variant also fills a RecyclerView list inside the content. A setContentView overload must run
 * before any show, since setOtherAlpha reads the lateinit activity.
 */
package com.welverex.ykf.common.view.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welverex.ykf.R
import com.zyyoona7.popup.EasyPopup

class MyEasyPopup : EasyPopup() {
    private lateinit var activity: Activity

    //底部透明View 用于实现背景透明效果
    private var shadowView: View? = null

    //列表
    private var mPopupRecyclerView: RecyclerView? = null

    //是否显示透明背景
    private var isShowShade = true

    override fun apply(): com.welverex.ykf.common.view.popup.MyEasyPopup {
        super.apply()
        return this
    }

    override fun setFocusAndOutsideEnable(focusAndOutsideEnable: Boolean): com.welverex.ykf.common.view.popup.MyEasyPopup {
        super.setFocusAndOutsideEnable(focusAndOutsideEnable)
        return this
    }

    fun setContentView(activity: Activity, layoutId: Int, width: Int, height: Int): com.welverex.ykf.common.view.popup.MyEasyPopup {
        this.activity = activity
        super.setContentView(activity, layoutId, width, height)
        return this
    }

    fun setContentView(activity: Activity, layoutId: Int, width: Int): com.welverex.ykf.common.view.popup.MyEasyPopup {
        this.activity = activity
        super.setContentView(activity, layoutId, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return this
    }

    /**
     * Uses the shared white single-list layout, which pairs with the adapter variant of
     * showAsDropDown and its default R.id.recyclerView_popup.
     */
    fun setContentView(activity: Activity, width: Int): com.welverex.ykf.common.view.popup.MyEasyPopup {
        this.activity = activity
        super.setContentView(
            activity,
            R.layout.layout_popup_single_recycler_view_white_bg,
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return this
    }

    override fun onPopupWindowDismiss() {
        super.onPopupWindowDismiss()
        setOtherAlpha(1.0f)
        // Runs after setOtherAlpha, which always makes shadowView visible, so this order leaves it
        // gone.
        shadowView?.let {
            it.visibility = View.GONE
        }
    }

    override fun setOnDismissListener(listener: PopupWindow.OnDismissListener?): com.welverex.ykf.common.view.popup.MyEasyPopup {
        super.setOnDismissListener(listener)
        return this
    }

    override fun showAsDropDown(anchor: View, offsetX: Int, offsetY: Int) {
        super.showAsDropDown(anchor, offsetX, offsetY)
        setOtherAlpha(0.7f)
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        setOtherAlpha(0.7f)
    }

    /**
     * The RecyclerView and its LinearLayoutManager are looked up once and cached, and later calls
     * only swap the adapter. If no view has recyclerViewId, the field stays null and the lookup
     * repeats on the next call.
     */
    fun showAsDropDown(anchor: View?, adapter: RecyclerView.Adapter<*>, recyclerViewId: Int = R.id.recyclerView_popup) {
        super.showAsDropDown(anchor)
        if (mPopupRecyclerView == null) {
            mPopupRecyclerView = findViewById(recyclerViewId)
            mPopupRecyclerView?.layoutManager = LinearLayoutManager(activity)
            mPopupRecyclerView?.adapter = adapter
        } else {
            mPopupRecyclerView?.adapter = adapter
        }
        setOtherAlpha(0.7f)
    }


    fun isShowShade(isShowShade: Boolean): com.welverex.ykf.common.view.popup.MyEasyPopup {
        this.isShowShade = isShowShade
        return this
    }

    fun setShadowView(shadowView: View): com.welverex.ykf.common.view.popup.MyEasyPopup {
        this.shadowView = shadowView
        return this
    }

    private fun setOtherAlpha(alpha: Float) {
        if (isShowShade) {
            // Reading, editing and reassigning the attributes makes the window apply the new
            // alpha, so 0.7 dims the whole activity behind the popup.
            val lp = activity.window.attributes
            lp.alpha = alpha
            activity.window.attributes = lp
        }
        shadowView?.let {
            it.visibility = View.VISIBLE
        }
    }
    companion object {
        fun create(): com.welverex.ykf.common.view.popup.MyEasyPopup {
            return MyEasyPopup()
        }
    }
}
