/*
 * Reads its look from XML attributes once, in the constructor. onSizeChanged then builds the arc
 * rectangle and the gradient shader, and onDraw paints both arcs from the current value. setValue
 * drives value through a ValueAnimator whose updates invalidate the view. Each redraw sweeps the
 * progress arc by sweepAngle * value / 100 degrees.
 */
package com.mellavan.opencvdemo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 人脸框外的圆形进度条（styleable CircleProgressBar）。
 * A grey track arc and a coloured progress arc of arcWidth, lineDistance inside the view's edge,
 * from startAngle over sweepAngle degrees. The progress arc is coloured from foreStartColor to
 * foreEndColor, or by the arcColors array when one is given. setValue(0..100) moves the progress
 * there in animTime ms.
 */
public class CircleProgress extends View {

    private static final int MAX_VALUE = 100;

    private boolean antiAlias;
    private int animTime;
    private float arcWidth;
    private float lineDistance;
    private float startAngle;
    private float sweepAngle;
    private int[] arcColors;

    private Paint bgPaint;
    private Paint arcPaint;
    private final RectF rectF = new RectF();

    /**
     * Shown value, 0..100, moving towards the last value set.
     */
    private float value;
    private ValueAnimator animator;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, com.brivetia.juu.R.styleable.CircleProgressBar);
        antiAlias = array.getBoolean(com.brivetia.juu.R.styleable.CircleProgressBar_antiAlias, true);
        animTime = array.getInt(com.brivetia.juu.R.styleable.CircleProgressBar_animTime, 1000);
        // The default width is 4 dp, converted to pixels with the screen density.
        arcWidth = array.getDimension(com.brivetia.juu.R.styleable.CircleProgressBar_arcWidth, 4 * density);
        lineDistance = array.getDimension(com.brivetia.juu.R.styleable.CircleProgressBar_lineDistance, 0);
        startAngle = array.getFloat(com.brivetia.juu.R.styleable.CircleProgressBar_startAngle, 270);
        sweepAngle = array.getFloat(com.brivetia.juu.R.styleable.CircleProgressBar_sweepAngle, 360);
        int startColor = array.getColor(com.brivetia.juu.R.styleable.CircleProgressBar_foreStartColor, 0xff0ea4ff);
        int endColor = array.getColor(com.brivetia.juu.R.styleable.CircleProgressBar_foreEndColor, 0xff0ea4ff);
        int colorsId = array.getResourceId(com.brivetia.juu.R.styleable.CircleProgressBar_arcColors, 0);
        // A colour-array resource gives all the gradient stops. A single colour is doubled,
        // because SweepGradient needs at least two colours. With neither, the start and end
        // colours are used.
        if (colorsId != 0 && "array".equals(context.getResources().getResourceTypeName(colorsId))) {
            arcColors = context.getResources().getIntArray(colorsId);
        } else if (array.hasValue(com.brivetia.juu.R.styleable.CircleProgressBar_arcColors)) {
            int color = array.getColor(com.brivetia.juu.R.styleable.CircleProgressBar_arcColors, startColor);
            arcColors = new int[]{color, color};
        } else {
            arcColors = new int[]{startColor, endColor};
        }
        array.recycle();

        bgPaint = new Paint();
        bgPaint.setAntiAlias(antiAlias);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(arcWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // The track colour is fixed here and cannot be set from XML.
        bgPaint.setColor(Color.parseColor("#E5E5E5"));

        arcPaint = new Paint();
        arcPaint.setAntiAlias(antiAlias);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rect is inset by half the stroke so the stroke's outer edge sits lineDistance inside
        // a centred square. For example, a 200x300 view with arcWidth 8 and lineDistance 0 gives
        // size 200, inset 4 and rect (4, 54, 196, 246).
        float inset = lineDistance + arcWidth / 2;
        float size = Math.min(w, h);
        float left = (w - size) / 2 + inset;
        float top = (h - size) / 2 + inset;
        rectF.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        // The shader depends on the rect's centre, so it is rebuilt on every size change. The
        // sweep gradient starts at three o'clock, whatever startAngle is.
        arcPaint.setShader(new SweepGradient(rectF.centerX(), rectF.centerY(), arcColors, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, bgPaint);
        // For example, sweepAngle 360 with value 25 draws a 90-degree arc from startAngle.
        canvas.drawArc(rectF, startAngle, sweepAngle * value / MAX_VALUE, false, arcPaint);
    }

    /**
     * 设置进度 0-100，超出范围的值按边界处理
     */
    public void setValue(int target) {
        // Out-of-range targets are clamped: 150 becomes 100 and -5 becomes 0.
        float to = Math.max(0, Math.min(MAX_VALUE, target));
        if (animator != null) {
            // Cancelling the running animator and starting from the shown value lets a new target
            // carry on smoothly from where the arc currently is.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(value, to);
        animator.setDuration(animTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Callers in this document call setValue on the UI thread, where these updates
                // also run, so invalidate is called there.
                value = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
