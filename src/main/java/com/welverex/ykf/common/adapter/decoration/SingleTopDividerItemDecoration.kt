package com.welverex.ykf.common.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Puts a band of heightDp dp above every item, the first included, filled with colorRes.
 */
class SingleTopDividerItemDecoration(
    context: Context,
    heightDp: Int = 8,
    @ColorRes colorRes: Int = android.R.color.transparent
) : RecyclerView.ItemDecoration() {

    private val height = (heightDp * context.resources.displayMetrics.density).roundToInt()
    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, height, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.alpha == 0) return
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val bottom = child.top - lp.topMargin + child.translationY
            c.drawRect(left, bottom - height, right, bottom, paint)
        }
    }
}
