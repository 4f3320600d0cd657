/*
 * Draws a grey ring with a teal arc over it, whose sweep follows the clamped progress. setProgress
 * stores the value and invalidates the view, and onDraw rebuilds the bounds from the current size
 * on each pass.
 */
package com.dalrevel.utility.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to 100.
 */
public class CircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six density-independent pixels, e.g. 12 px at density 2.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        // Copies the track's style and width, so only the cap and colour differ.
        progressPaint.set(trackPaint);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0, 150, 136));
    }

    /** Sets the filled share of the ring, in percent; values outside 0 to 100 are clamped. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An inset of half the stroke keeps the ring inside the view: a 12 px stroke on a 100 px
        // view gives an oval from 6 to 94.
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        canvas.drawOval(bounds, trackPaint);
        // Starts at -90 degrees, the top, and sweeps 3.6 degrees per percent, so 25 sweeps 90
        // degrees.
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, progressPaint);
    }
}
