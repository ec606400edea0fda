/*
 * Draws itself wholly in onDraw from its fields: a background ring, an optional percentage label,
 * then the progress arc or wedge on top. Attributes are read once in the constructor, and
 * setProgress changes progress and schedules a redraw.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.beldelin.iqixin.Activity.R;

/**
 * 圆形进度条: 底圆环上画出进度弧, 中间可显示百分比
 */
public class RoundProgressBar extends View {

    /**
     * STROKE draws the progress as an arc outline and may show the label; FILL draws a filled
     * wedge and never shows the label.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private int max;
    private int progress;
    private boolean textIsDisplayable;
    private int style;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.LTGRAY);
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
        textColor = a.getColor(R.styleable.RoundProgressBar_textColor, Color.WHITE);
        // getDimension returns pixels; the fallbacks 15 and 5 are raw pixels, not dp.
        textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 15);
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
        textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = a.getInt(R.styleable.RoundProgressBar_style, STROKE);
        a.recycle();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度, 0到max; 可在非UI线程调用
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped: 150 with max 100 is stored as 100, a full circle.
        this.progress = Math.min(progress, max);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre and radius use the width only, so the ring is laid out for a square of the view's
        // width.
        int center = getWidth() / 2;
        // The radius is pulled in by half the stroke so the stroke stays inside: width 100, stroke
        // 10 give centre 50, radius 45, outer edge at 50.
        int radius = (int) (center - roundWidth / 2);

        paint.setColor(roundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        canvas.drawCircle(center, center, radius, paint);

        // Truncated: progress 1 of max 3 gives 33; max 0 gives 0 rather than dividing by zero.
        int percent = max > 0 ? (int) (((float) progress / (float) max) * 100) : 0;
        if (textIsDisplayable && style == STROKE && percent != 0) {
            // Stroke width 0 with FILL style keeps the text from being outlined with the ring's
            // width.
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            String text = percent + "%";
            float textWidth = paint.measureText(text);
            // x centres the measured text; adding half the text size moves the baseline down so
            // the text sits roughly around the centre.
            canvas.drawText(text, center - textWidth / 2, center + textSize / 2, paint);
        }

        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundProgressColor);
        oval.set(center - radius, center - radius, center + radius, center + radius);
        // Degrees of the arc: 25 of 100 gives 90.
        float sweep = max > 0 ? 360f * progress / max : 0;
        if (style == STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            // -90 starts at twelve o'clock and the arc runs clockwise.
            canvas.drawArc(oval, -90, sweep, false, paint);
        } else if (progress != 0) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawArc(oval, -90, sweep, true, paint);
        }
    }
}
