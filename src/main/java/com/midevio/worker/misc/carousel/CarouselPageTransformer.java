/*
 * Fades and shrinks ViewPager pages by their distance from the centre. The centred page at
 * position 0 is full size and opaque, and pages toward position ±1 scale linearly down to 0.75 and
 * fade toward 0.4 alpha. Pages farther out stay at those minimums.
 */
package com.midevio.worker.misc.carousel;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class CarouselPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.4F;
    private static final float ALPHA_SCALE = 0.6F;
    private static final float MIN_SCALE = 0.75F;

    static {
        new Companion();
    }

    @Override
    public void transformPage(View view, float position) {
        // Pages outside [-1, 1] are shown faded and at the minimum scale
        if (position < -1) {
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // At position 0.5, scaleFactor is 0.5, so alpha is 0.4 + 0.1/0.6*0.6 = 0.5 and scale
            // is 0.75 + 0.5*0.25 = 0.875. Past |position| 0.6 the max clamps alpha at 0.4.
            float scaleFactor = Math.max(MIN_ALPHA, 1 - Math.abs(position));
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_ALPHA) / (1 - MIN_ALPHA) * ALPHA_SCALE);

            scaleFactor = 1 - Math.abs(position);
            view.setScaleX(MIN_SCALE + scaleFactor * (1 - MIN_SCALE));
            view.setScaleY(MIN_SCALE + scaleFactor * (1 - MIN_SCALE));
        } else {
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }

    public static final class Companion {

        private Companion() {
            super();
        }
    }
}
