/*
 * Supplies three font weights to the UI, loading each from font resources on first request and
 * keeping it in a static field for later calls.
 */
package com.midevio.worker.ui.style;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.midevio.worker.R;

public final class AppFonts {
    private static Typeface boldFont;
    private static Typeface demiBoldFont;
    private static Typeface mediumFont;

    static {
        new AppFonts();
    }

    private AppFonts() {
    }

    /**
     * The context is used only while the cached font is still null; after that, any context passed
     * in is ignored and the stored Typeface is returned.
     */
    public static final Typeface getBoldFont(Context context) {
        if (boldFont == null) {
            boldFont = ResourcesCompat.getFont(context, R.font.houschkahead_bold);
        }
        return boldFont;
    }

    public static final Typeface getDemiBoldFont(Context context) {
        if (demiBoldFont == null) {
            demiBoldFont = ResourcesCompat.getFont(context, R.font.houschkahead_demibold);
        }
        return demiBoldFont;
    }

    public static final Typeface getMediumFont(Context context) {
        if (mediumFont == null) {
            mediumFont = ResourcesCompat.getFont(context, R.font.houschkahead_medium);
        }
        return mediumFont;
    }
}
