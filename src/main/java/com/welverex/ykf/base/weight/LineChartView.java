/*
 * Draws a line chart of integer values on an X axis labelled 1 to maxDataSize. onMeasure derives
 * all geometry from the measured width: a fixed left inset, an X axis split into maxDataSize - 1
 * gaps, and a Y axis half as long split into five steps of yUnit. onDraw draws both axes with
 * their labels, then calls drawData. drawData fills the area under the points with a white-to-blue
 * gradient and draws each point, its value and the segments between points. Callers fill the
 * public data list; the view does not redraw by itself when the list changes.
 */
package com.welverex.ykf.base.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.talrator.kotlin.extensions.ContextExtKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图自定义视图类，用于展示一组数据的折线图表。
 */
public class LineChartView extends View {
    private Paint paint; // 画笔对象
    private float xPoint, yPoint; // X轴和Y轴的起点坐标
    private float xScale, yScale; // X轴和Y轴的刻度单位长度
    private float xLength, yLength; // X轴和Y轴的长度
    /**
     * Value covered by one Y step. Five steps give a full axis of 500.
     */
    private int yUnit = 100; // Y轴的计量单位
    private String[] yLabel; // Y轴上各坐标点的标签
    private Context context; // 上下文环境
    /**
     * Data units per pixel, not pixels per unit. A value v is drawn v / yUnitLength pixels above
     * the baseline.
     */
    private float yUnitLength; // Y轴每个单位的长度
    /**
     * Number of X positions. The X axis has this many labels and one fewer gaps.
     */
    private int maxDataSize = 10; // 最大数据量限制
    /**
     * Values are plotted in list order at X positions 0, 1, 2 and so on. A value above 5 * yUnit
     * lands past the top of the Y axis.
     */
    public List<Integer> data = new ArrayList<>(); // 数据列表

    /**
     * 构造函数，初始化画笔和上下文。
     *
     * @param context 上下文环境
     * @param attrs   属性集合
     */
    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
    }

    /**
     * 测量视图宽度和高度。
     *
     * @param widthMeasureSpc   宽度测量规范
     * @param heightMeasureSpec 高度测量规范
     */
    @Override
    protected void onMeasure(int widthMeasureSpc, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpc, heightMeasureSpec);
        // Example: if dp2px returns 120 and the width is 1080, xLength = 1080 - 180 = 900 and
        // xScale = 900 / 9 = 100.
        xPoint = ContextExtKt.dp2px(context, 40); // 设置X轴起点位置
        xLength = (float) ((float) getMeasuredWidth() - xPoint * 1.5); // 计算X轴长度
        xScale = xLength / (maxDataSize - 1); // 计算X轴每个单位的长度
        // Continuing the example: yLength = 450, yScale = 90 and yUnitLength = 100 / 90 ≈ 1.11. A
        // value of 250 then sits 225 px above yPoint = 490.
        yLength = xLength / 2; // 设置Y轴长度
        yScale = yLength / 5; // 计算Y轴每个单位的长度
        yUnitLength = yUnit/yScale; // 计算Y轴每个数据单位的长度
        yPoint = yLength + 40; // 设置Y轴起点位置
        // Each operand is cast before dividing, giving 450 / 90 + 1 = 6 labels, "0" to "500".
        yLabel = new String[(int) yLength / (int) yScale + 1]; // 初始化Y轴标签数组
        // 填充Y轴标签
        for (int i = 0; i < yLabel.length; i++) {
            yLabel[i] = Integer.toString(i * this.yUnit);
        }
        // The geometry above must be set before this point, because measureHeight reads yPoint and
        // yScale.
        int defaultWidth = getSuggestedMinimumWidth();
        int defaultHeight = getSuggestedMinimumHeight();
        int measureWidth = measureWidth(defaultWidth, widthMeasureSpc);
        int measureHeight = measureHeight(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * 测量视图宽度。
     *
     * @param defaultWidth     默认宽度
     * @param measureSpecWidth 宽度测量规范
     * @return 测量后的宽度
     */
    private int measureWidth(int defaultWidth, int measureSpecWidth) {
        int result = defaultWidth;
        int specMode = MeasureSpec.getMode(measureSpecWidth);
        int specSize = MeasureSpec.getSize(measureSpecWidth);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                // Under wrap_content the width is the full available width.
                result = specSize;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                // With no constraint, the result is the larger of the suggested minimum and the
                // spec size.
                result = Math.max(result, specSize);
                break;
        }
        return result;
    }

    /**
     * 测量视图高度。
     *
     * @param defaultHeight     默认高度
     * @param measureSpecHeight 高度测量规范
     * @return 测量后的高度
     */
    private int measureHeight(int defaultHeight, int measureSpecHeight) {
        int result = defaultHeight;
        int specMode = MeasureSpec.getMode(measureSpecHeight);
        int specSize = MeasureSpec.getSize(measureSpecHeight);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                // Under wrap_content the height is the baseline plus one Y step, 490 + 90 = 580 in
                // the example. This leaves room below the axis for the X labels.
                result = (int) (yPoint + yScale);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(result, specSize);
                break;
        }
        return result;
    }

    /**
     * 绘制图表。
     *
     * @param canvas 绘图画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shared paint is reset on every draw because its text alignment is switched to CENTER
        // later in this method.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(ContextExtKt.dp2px(context, 10));
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawLine(xPoint, 0, xPoint, yPoint, paint); // 绘制Y轴线
        // 绘制Y轴数字点
        int i = 0;
        // Labels are drawn bottom-up from yPoint, one per yScale. yLabel[i] shows i * yUnit.
        while (yScale * i <= yLength) {
            canvas.drawText(yLabel[i], xPoint - ContextExtKt.dp2px(context, 25), yPoint - yScale * i + 5, paint);
            i++;
        }
        // 绘制X轴线
        canvas.drawLine(xPoint, yPoint, xPoint + xLength, yPoint, paint);
        // From here the X labels are centred on each tick at xPoint + xScale * j, and only the
        // last one gets the unit suffix.
        paint.setTextAlign(Paint.Align.CENTER);
        // 绘制X轴数字点
        for (int j = 0; j < maxDataSize; j++) {
            String label = Integer.toString(j + 1);
            if (j == maxDataSize - 1) {
                label = label + " 次";
            }
            canvas.drawText(label, xPoint + xScale * j, yPoint + ContextExtKt.dp2px(context, 10), paint);
        }
        // Data is drawn last, so it lies on top of the axes.
        drawData(canvas); // 绘制数据
    }

    /**
     * 绘制具体数据
     * 这包括绘制折线图的填充部分、实际数据点和它们之间的连线。
     * @param canvas 绘图使用的Canvas对象
     */
    private void drawData(Canvas canvas) {
        // 配置填充部分的画笔
        Paint centerPointPaint = new Paint();
        centerPointPaint.setAntiAlias(true); // 设置抗锯齿
        centerPointPaint.setColor(Color.RED); // 设置颜色为红色
        centerPointPaint.setTextSize(ContextExtKt.dp2px(context, 10)); // 设置文本大小
        centerPointPaint.setStyle(Paint.Style.FILL); // 设置填充样式

        // 使用渐变色来填充图表区域
        Shader mShader = new LinearGradient(xPoint, yPoint, xPoint, yPoint - yLength,
                Color.WHITE, Color.BLUE, Shader.TileMode.CLAMP);
        // The gradient runs from white at the baseline to blue at the top of the Y axis. CLAMP
        // keeps anything beyond that range solid blue or white.
        centerPointPaint.setShader(mShader);

        // 配置实际数据点和连线的画笔
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true); // 设置抗锯齿
        linePaint.setColor(Color.BLUE); // 设置颜色为蓝色
        linePaint.setStyle(Paint.Style.STROKE); // 设置为描边样式
        linePaint.setTextSize(ContextExtKt.dp2px(context, 10)); // 设置文本大小

        // 创建路径对象，用于绘制折线图的填充部分
        Path path = new Path();
        // The path starts on the baseline at xPoint, passes through each point, and after the loop
        // drops back to the baseline under the last point. Drawing it with the FILL paint closes
        // it, which shades the area under the line.
        for (int i = 0; i < data.size(); i++) {
            // The first point has x = xPoint, so the opening lineTo is a vertical rise from the
            // baseline.
            if (i == 0) {
                // 第一个点，移动到起始点
                path.moveTo(xPoint, yPoint);
                // 移动到第一个数据点
                path.lineTo(xPoint + i * xScale, yPoint - data.get(i) / yUnitLength);
            } else {
                // 连接到下一个数据点
                path.lineTo(xPoint + i * xScale, yPoint - data.get(i) / yUnitLength);
            }
        }
        // 结束填充路径
        path.lineTo(xPoint + (data.size() - 1) * xScale, yPoint);

        // 绘制填充区域
        canvas.drawPath(path, centerPointPaint);

        // 绘制实际数据点和它们之间的连线
        for (int i = 0; i < data.size(); i++) {
            // 绘制每个数据点
            canvas.drawCircle(xPoint + i * xScale, yPoint - data.get(i) / yUnitLength, 3, linePaint);
            // 绘制每个数据点的数值
            canvas.drawText(Integer.toString(data.get(i)), xPoint + i * xScale - 10, yPoint - data.get(i) / yUnitLength - 10, linePaint);
            // Each segment joins point i - 1 to point i, so n points give n - 1 segments. These
            // lines are drawn after the filled area, so they stay visible on top of it.
            if (i != 0) {
                // 绘制连接数据点的线
                canvas.drawLine(xPoint + (i - 1) * xScale, yPoint - data.get(i - 1) / yUnitLength, xPoint + i * xScale, yPoint - data.get(i) / yUnitLength, linePaint);
            }
        }
    }
}
