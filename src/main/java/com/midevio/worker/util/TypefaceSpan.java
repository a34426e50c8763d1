package com.midevio.worker.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A text span that sets one fixed typeface both when text is measured and when it is drawn, so
 * layout widths match the rendered glyphs.
 */
public final class TypefaceSpan extends MetricAffectingSpan {
  private final Typeface typeface;

  public TypefaceSpan(Typeface typeface) {
    super();
    this.typeface = typeface;
  }

  private void applyTypeface(Paint paint, Typeface typeface) {
    paint.setTypeface(typeface);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    applyTypeface(ds, typeface);
  }

  @Override
  public void updateMeasureState(TextPaint paint) {
    applyTypeface(paint, typeface);
  }
}
