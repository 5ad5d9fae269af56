/*
 * A ScrollView whose measured height is capped. The three-argument constructor reads the cap once
 * from android:maxHeight, and onMeasure rewrites the height spec before ScrollView measures its
 * child. The one-argument constructor reads no attributes, so it leaves maxHeight at 0.
 */
package com.welverex.ykf.base.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.welverex.ykf.R;

/**
 * 限制最大高度的ScrollView。
 * 内容不足最大高度时随内容增高，超过后在最大高度内滚动；最大高度取自布局中的android:maxHeight，未设置则不限制。
 */
public class MaxHeightScrollView extends ScrollView {
    private int maxHeight; // 最大高度（像素），0 表示不限制

    /**
     * 构造函数，只传入Context。
     *
     * @param context 当前上下文
     */
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    /**
     * 构造函数，传入Context和属性集。
     *
     * @param context 当前上下文
     * @param attrs   XML属性集
     */
    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        // Inflation from a layout uses this constructor; it forwards to the three-argument one so
        // the attribute is read.
        this(context, attrs, 0);
    }

    /**
     * 构造函数，传入Context、属性集和默认样式。
     *
     * @param context  当前上下文
     * @param attrs    XML属性集
     * @param defStyle 默认样式
     */
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightScrollView_android_maxHeight, 0);
            array.recycle();
        }
    }

    /**
     * 测量时把高度限制在最大高度以内。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // 父布局不限高度时以最大高度为上限；否则保留其模式，取两者中较小的高度。
            if (mode == MeasureSpec.UNSPECIFIED) {
                // With maxHeight 300 and an unbounded parent, AT_MOST 300 lets 120 px of content
                // stay 120 px and stops 900 px of content at 300 px, which then scrolls.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            } else {
                // The parent's mode is kept: with EXACTLY 500 and maxHeight 300 the view is
                // exactly 300, and with AT_MOST 200 it is at most 200.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), mode);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
