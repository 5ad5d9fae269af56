package com.welverex.ykf.base.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welverex.ykf.R;

/**
 * 自定义带有红点的TextView。
 * 通过构造函数传入Context和属性集（attrs），初始化红点的绘制。
 */
public class MDotTextView extends androidx.appcompat.widget.AppCompatTextView {
    private int dotWidth; // 红点的宽度
    private boolean mIsDotVisible = true; // 红点是否可见的标志
    private Paint dotPaint = new Paint(); // 用于绘制红点的画笔
    private Context context;

    /**
     * 构造函数，只传入Context。
     *
     * @param context 当前上下文
     */
    public MDotTextView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * 构造函数，传入Context和属性集。
     *
     * @param context 当前上下文
     * @param attrs   XML属性集
     */
    public MDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 构造函数，传入Context、属性集和默认样式。
     *
     * @param context   当前上下文
     * @param attrs     XML属性集
     * @param defStyle  默认样式
     */
    public MDotTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * 初始化方法，设置红点的颜色、抗锯齿以及宽度等属性。
     *
     * @param context 当前上下文
     * @param attrs   可选的XML属性集
     */
    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        dotPaint.setColor(Color.parseColor("#FF5941")); // 设置红点颜色
        dotPaint.setAntiAlias(true); // 开启抗锯齿
        // getDimension returns pixels; the fraction is truncated.
        dotWidth = (int) context.getResources().getDimension(R.dimen.dot_size); // 获取红点宽度
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MDotTextView);
            // Reads the first attribute of the MDotTextView styleable and defaults to visible when
            // it is not set.
            mIsDotVisible = array.getBoolean(0, true); // 是否显示红点
            array.recycle();
        }
    }

    /**
     * 将像素值转换为sp单位。
     *
     * @param context 当前上下文
     * @param pxValue 像素值
     * @return 对应的sp值
     */
    public static int px2sp(Context context, float pxValue) {
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer; e.g. 44 px
        // at scaledDensity 3 gives 15.
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    /**
     * 将dp单位转换为像素值。
     *
     * @param context 当前上下文
     * @param dpValue dp值
     * @return 对应的像素值
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 重写测量方法，调用父类的测量方法。
     *
     * @param widthMeasureSpec  宽度测量规范
     * @param heightMeasureSpec 高度测量规范
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 重写绘制方法，先调用父类绘制方法，再绘制红点。
     *
     * @param canvas 绘图画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsDotVisible) {
            drawDot(canvas); // 绘制红点
        }
    }

    /**
     * 绘制红点的方法，根据文本长度和控件大小调整红点的位置。
     *
     * @param canvas 绘图画布
     */
    private void drawDot(Canvas canvas) {
        float position; // 红点的位置
        float toLeft; // 红点左侧距离
        if (getPaint().measureText(getText().toString()) >= (getWidth() - dotWidth)) {
            // 如果文本宽度超过控件宽度，则调整位置和左侧距离
            position = (getWidth() - dotWidth);
            toLeft = 70f;
        } else {
            // 否则紧跟在文本之后
            position = (getPaint().measureText(getText().toString()) + dotWidth / 2);
            toLeft = 5f;
        }
        // 绘制红点
        canvas.drawCircle((position - toLeft), dotWidth / 2, dotWidth / 2, dotPaint);
    }

    /**
     * 设置红点是否可见的方法。
     *
     * @param isDotVisible 红点是否可见
     */
    public void setDotVisibility(boolean isDotVisible) {
        // Redraws only when the value actually changes.
        if (mIsDotVisible != isDotVisible) {
            mIsDotVisible = isDotVisible;
            invalidate(); // 重绘控件
        }
    }
}
