/*
 * Percentage slider widget that wraps an inflated seek bar and a text label. The bar works in
 * steps where index n stands for n*10+10 percent. onProgressChanged turns the index into that
 * percentage and shows it in the label. It then slides the label to sit over the thumb and reports
 * the percentage to the optional listener. The label is placed again on every draw, once the
 * widget has a width.
 */
package com.midevio.worker.module.common.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.midevio.worker.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeekBarComponent extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    private AppCompatSeekBar appCompatSeekBar;
    private TextView seekBarValueTextView;
    private Function1<? super Integer, Unit> progressChangeListener;

    private int progress;

    @Override
    public void onProgressChanged(@NotNull SeekBar seekBar, int progress, boolean b) {
        this.progress = progress;

        // Index to percentage: for example, index 4 gives 50%.
        int realProgress = (progress * 10) + 10;
        seekBarValueTextView.setText(String.format("%s%%", realProgress));

        double progressDouble = progress;
        double max = seekBar.getMax();
        double progressValue = progressDouble / max;

        int textWidth = seekBarValueTextView.getWidth();
        int thumbOffset = seekBar.getThumbOffset();
        // This is the track length between the thumb insets, scaled by the fraction. For example,
        // width 500, offset 20 and fraction 0.5 give 230. With a 40 px label, the label X becomes
        // bar.x + 20 + 230 - 10 - 10, which is bar.x + 230, so the label is centred over the
        // thumb.
        double thumbPosition = (double) (seekBar.getWidth() - (2 * thumbOffset)) * (progressValue);

        // Move the value label along with the thumb
        seekBarValueTextView.setX((seekBar.getX() + (float) thumbOffset + MathKt.roundToInt(thumbPosition)) - (MathKt.roundToInt((double) thumbOffset * progressValue)) - MathKt.roundToInt((double) textWidth * progressValue / (double) 2));

        if (progressChangeListener != null) {
            progressChangeListener.invoke(realProgress);
        }
    }

    public final void setOnProgressChangeListener(@Nullable Function1<? super Integer, Unit> listener) {
        progressChangeListener = listener;
    }

    public final void setProgress(int progress) {
        // This is the inverse of the index mapping, using integer division: 50 gives index 4, 55
        // also gives 4, and values under 10 give a negative index.
        appCompatSeekBar.setProgress((progress / 10) - 1);
    }

    @Override
    public void onStartTrackingTouch(@NotNull SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(@NotNull SeekBar seekBar) {

    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        if (width > 0) {
            // Before layout the widths are zero, so the label is only placed once a width exists.
            // This also calls the listener again with the stored index.
            onProgressChanged(appCompatSeekBar, progress, true);
        }
    }

    private void initView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        extractAttributes(context, attrs, defStyleAttr);
        View inflatedView = View.inflate(getContext(), R.layout.component_seekbar, this);

        View findViewById = inflatedView.findViewById(R.id.seek_bar);
        appCompatSeekBar = (AppCompatSeekBar) findViewById;
        View findViewById2 = inflatedView.findViewById(R.id.seek_bar_value);
        seekBarValueTextView = (TextView) findViewById2;
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.seek_bar_progress);
        appCompatSeekBar.setProgressDrawable(drawable);
        // The listener is registered before applyAttributes, so the initial value runs through
        // onProgressChanged when it changes the bar.
        appCompatSeekBar.setOnSeekBarChangeListener(this);
        applyAttributes();
    }

    private void extractAttributes(
            @NotNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SeekBarComponent, defStyleAttr, 0);
        try {
            // The attribute is stored as a raw bar index, not a percentage, and defaults to 100.
            progress = obtainStyledAttributes.getInt(0, 100);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private void applyAttributes() {
        appCompatSeekBar.setProgress(progress);
    }

    public SeekBarComponent(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public SeekBarComponent(@NotNull Context context) {
        this(context, null);
    }

    public SeekBarComponent(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Falls back to the platform seek bar style when no style attribute is given.
        this(context, attrs, android.R.attr.seekBarStyle);
    }
}
