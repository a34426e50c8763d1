/*
 * Lists the button looks a dialog can use, each pairing a text colour resource with a background
 * resource that its getters expose.
 */
package com.midevio.worker.dialog;

import com.midevio.worker.R;

public enum ButtonStyle {
    INLINE(R.color.white, R.drawable.bg_round_primary),
    INLINE_NEGATIVE(R.color.charcoal_grey, R.drawable.bg_round_stroke_aztec),
    INLINE_CHARCOAL_GREY(R.color.white, R.drawable.bg_round_charcoal_grey_fill),
    INLINE_NEGATIVE_ALIZARIN(R.color.alizarin, R.drawable.bg_round_alizarin),
    POSITIVE_HORIZONTAL(R.color.white, R.drawable.bg_btn_round_aztec),
    NEUTRAL(R.color.black, R.drawable.round_button_stroke_black),
    NEGATIVE(R.color.black, R.drawable.round_button_stroke_black),
    /**
     * The background here is a colour resource rather than a drawable.
     */
    NO_BACKGROUND_BUTTON(R.color.black, R.color.transparent);
    
    private final int background;
    private final int textColor;

    /**
     * Arguments come text colour first, then background, so each constant lists its colour before
     * its background.
     */
    private ButtonStyle(int textColor2, int background2) {
        this.textColor = textColor2;
        this.background = background2;
    }

    public final int getBackground() {
        return this.background;
    }

    public final int getTextColor() {
        return this.textColor;
    }
}
