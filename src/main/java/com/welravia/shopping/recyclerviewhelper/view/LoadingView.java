/*
 * A ProgressBar set to indeterminate mode in each constructor; start and stop only switch
 * visibility between VISIBLE and GONE, and ProgressBar does the animating.
 */
package com.welravia.shopping.recyclerviewhelper.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * 加载中视图：不确定进度的旋转圈
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    /** Colour of the spinning circle. */
    public void setColor(int color) {
        // Tints the indeterminate drawable, which is the spinning circle.
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /** Width and height of the circle, in pixels. */
    public void setSize(int size) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view not yet added to a parent may have no params; new ones are made so a size set
        // early is kept.
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        }
        params.width = size;
        params.height = size;
        setLayoutParams(params);
    }

    public void start() {
        setVisibility(View.VISIBLE);
    }

    public void stop() {
        // GONE also frees the layout space, unlike INVISIBLE.
        setVisibility(View.GONE);
    }
}
