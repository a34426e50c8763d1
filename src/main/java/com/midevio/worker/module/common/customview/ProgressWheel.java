/*
 * Draws a progress ring in a square at the view's top-left. The ring is a full rim circle, then a
 * round-capped bar arc from the top sized by the progress, with the percentage centred inside.
 * setProgress clamps the value and requests a redraw, and onDraw reads it on each pass.
 */
package com.midevio.worker.module.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.midevio.worker.R;

/**
 * A ring that fills clockwise from the top with a progress out of 100, the value written in its
 * middle. No progress (null) leaves the ring empty and shows a dash.
 */
public final class ProgressWheel extends View {
    private static final int MAX = 100;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private Integer progress;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(6 * density);
        rimPaint.setColor(ContextCompat.getColor(context, R.color.alto));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(6 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(ContextCompat.getColor(context, R.color.cornflower_blue));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.charcoal_grey));
    }

    public void setProgress(Integer progress) {
        // The value is clamped into 0..100: 150 becomes 100 and -5 becomes 0. Null stays null and
        // means no progress.
        this.progress = progress == null ? null : Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public Integer getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the oval, so insetting by a full stroke width keeps them inside
        // the view.
        float inset = rimPaint.getStrokeWidth();
        // The smaller side sets the square, so the ring stays round in a view that is not square.
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        if (progress != null) {
            // Angle 0 is three o'clock and sweeps go clockwise, so -90 starts at the top. A
            // progress of 25 sweeps 360 × 25 / 100 = 90 degrees.
            canvas.drawArc(bounds, -90, 360f * progress / MAX, false, barPaint);
        }
        String text = progress == null ? "-" : progress + "%";
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs are centred. For example, an ascent of -14 and a descent of 4 put the
        // baseline 5 pixels below the middle.
        canvas.drawText(text, size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
