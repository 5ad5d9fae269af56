/*
 * Draggable image button that opens DialActivity when tapped. ACTION_DOWN records the press point.
 * Each ACTION_MOVE beyond 3 px shifts the view with layout(), keeping it between the screen sides
 * and between the top band and the bottom bar. ACTION_UP writes the final spot into FrameLayout
 * margins and snaps the button to a side edge. A release within 5 raw pixels of the press counts
 * as a tap, and lastTime limits taps to one launch per second. All three steps read the size
 * cached in onMeasure and the screen bounds fixed in the constructor.
 */
package com.welverex.ykf.base.weight;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cn.talrator.utils.app.ScreenUtils;

import com.elvishew.xlog.XLog;
import com.welverex.ykf.R;
import com.welverex.ykf.call.activity.DialActivity;

import java.util.concurrent.TimeUnit;

/**
 * 自定义浮动视图类，继承自AppCompatImageView，用于显示和处理悬浮按钮。
 * 支持手动拖动功能，限制了拖动范围并在点击时启动拨号页面。
 */
public class FloatingView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * Cached by onMeasure. Dragging and snapping read it, so they rely on a measure pass having
     * run first.
     */
    private int width; // 浮动按钮的宽度
    private int height; // 浮动按钮的高度
    private final int screenWidth; // 屏幕宽度
    private final int screenHeight; // 屏幕高度
    private int maxBottomMargin = 0; // 最大底部边距
    /**
     * View-local press point. Each drag offset is measured from it.
     */
    private float downX; // 手指按下时的X坐标
    private float downY; // 手指按下时的Y坐标
    /**
     * Screen press point. Only the tap test on release compares against it, because the view
     * itself moves during a drag.
     */
    private float downRawX; // 手指按下时的屏幕X坐标
    private float downRawY; // 手指按下时的屏幕Y坐标
    private final int topNavHeight; // 顶部导航栏高度
    private final int bottomNavHeight; // 底部导航栏高度
    /**
     * Time of the last DialActivity launch. A tap within 1000 ms of it is ignored.
     */
    long lastTime = 0; // 上一次点击的时间

    /**
     * 构造函数，初始化浮动按钮的属性和布局参数。
     *
     * @param context 上下文
     * @param attrs 属性集
     * @param defStyleAttr 默认样式属性
     */
    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration.get(getContext());
        setImageResource(R.drawable.dial_icon); // 设置默认的拨号图标
        screenWidth = ScreenUtils.getRealScreenWidth(context); // 获取屏幕宽度
        screenHeight = ScreenUtils.getScreenHeight(context); // 获取屏幕高度
        // The integer division happens first. A 1080 px wide screen gives 1080 / 75 = 14, so the
        // band is 21 * 14 = 294 px.
        topNavHeight = 21 * (screenWidth / 75); // 顶部导航栏高度按屏幕宽度的21/75计算
        bottomNavHeight = (int) context.getResources().getDimension(R.dimen.home_tab_padding); // 底部导航栏高度
        // Vertical band the button may occupy. For example, a 2000 px screen with a 294 px top
        // band and a 150 px bottom bar gives 1556.
        maxBottomMargin =  screenHeight - bottomNavHeight - topNavHeight; // 最大底部边距
    }

    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 测量视图的宽度和高度。
     *
     * @param widthMeasureSpec 宽度测量规格
     * @param heightMeasureSpec 高度测量规格
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * 处理触摸事件，支持拖动悬浮按钮。
     *
     * @param event 触摸事件
     * @return 是否处理了事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base view still handles the event first. A disabled view reports the event as
        // unhandled and ignores it.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // getX is relative to the view, and layout() moves the view under the finger. Each
                // move therefore yields only the finger's offset from the press point inside the
                // view, and adding it to getLeft/getTop keeps that point under the finger.
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if ((Math.abs(dx) > 3) || (Math.abs(dy) > 3)) { //移动距离大于 3 认为移动了
                    int l = (int) (getLeft() + dx);
                    int t = (int) (getTop() + dy);
                    int r = l + width;
                    int b = t + height;

                    // The width and height are kept while the view is clamped: first horizontally
                    // to 0..screenWidth, then vertically between topNavHeight and the top of the
                    // bottom bar.
                    if (l < 0) {
                        l = 0;
                        r = 0 + width;
                    } else if (r > screenWidth) {
                        r = screenWidth;
                        l = r - width;
                    }

                    if (t < topNavHeight) {
                        t = topNavHeight;
                        b = t + height;
                    } else if (b > screenHeight - bottomNavHeight) {
                        b = screenHeight - bottomNavHeight;
                        t = b - height;
                    }
                    layout(l, t, r, b);
                }
                break;
            case MotionEvent.ACTION_UP:
                int rightMargin =  screenWidth - getRight();
                int bottomMargin = screenHeight - getBottom() - bottomNavHeight;

                // Keeps the bottom margin between 0 and maxBottomMargin - height, so the released
                // button stays clear of both bars.
                if (bottomMargin < 0) {
                    bottomMargin = 0;
                } else if (bottomMargin > maxBottomMargin - height) {
                    bottomMargin = maxBottomMargin - height;
                }

                // 松手后贴靠到距离较近的左侧或右侧边缘
                if (rightMargin >= 0 && rightMargin >= (screenWidth - width) / 2) {
                    // A right margin of screenWidth - width parks the button on the left edge.
                    // With screenWidth 1080 and width 120 the threshold is 480. A button whose
                    // right edge is at 500 (margin 580) goes left; one at 700 (margin 380) gets
                    // margin 0 on the right.
                    rightMargin = screenWidth - width;
                } else {
                    rightMargin = 0;
                }

                // The cast requires the parent to supply FrameLayout.LayoutParams. setLayoutParams
                // requests a new layout, which replaces the position set by layout() during the
                // drag.
                FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) getLayoutParams();
                fp.rightMargin = rightMargin;
                fp.bottomMargin = bottomMargin;
                setLayoutParams(fp);

                // Raw coordinates are used because the view has moved during a drag, so view-local
                // offsets would not show how far the finger travelled.
                float dx2 = event.getRawX() - downRawX;
                float dy2 = event.getRawY() - downRawY;
                float threshold = 5.0F; //当前小于 5 认为是没有移动,而是点击事件
                XLog.e("  dx:" + dx2 + "  dy:" + dy2 + "  threshold:" + threshold);
                if (Math.abs(dx2) <= threshold && Math.abs(dy2) <= threshold) {
                    long current = System.currentTimeMillis();
                    if (current - lastTime > TimeUnit.MILLISECONDS.toMillis(1000)) {
                        lastTime = current;
                        toDail();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        // Returning true for every action while enabled keeps the move and up events coming to
        // this view.
        return true;
    }

    /**
     * 启动拨号页面。
     */
    private void toDail(){
        XLog.d("toDail");
        Intent intent = new Intent(getContext(), DialActivity.class);
        getContext().startActivity(intent);
    }
}
