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
 * Puts a band of heightDp dp below every item, the last included, filled with colorRes.
 */
class SingleBottomDividerItemDecoration(
    context: Context,
    heightDp: Int,
    @ColorRes colorRes: Int
) : RecyclerView.ItemDecoration() {

    private val height = (heightDp * context.resources.displayMetrics.density).roundToInt()
    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.alpha == 0) return
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + lp.bottomMargin + child.translationY
            c.drawRect(left, top, right, top + height, paint)
        }
    }
}
