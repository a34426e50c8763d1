/*
 * Defines the enter and exit animation resource pairs for screen transitions, so a caller passes
 * one constant and reads both ids from its getters.
 */
package com.midevio.worker.ui.style;

import com.midevio.worker.R;

public enum TransitionAnimation {
    FADE(17432576, 17432577),
    FADE_CUSTOM(R.anim.fade_in_custom, R.anim.fade_out_custom),
    SLIDE_L_TO_R(R.anim.slide_left_in_anim, R.anim.slide_right_out_anim),
    SLIDE_R_TO_L(R.anim.slide_right_in_anim, R.anim.slide_left_out_anim),
    NO_ANIMATION(0, 0);

    private final int enterAnim;
    private final int exitAnim;

    /**
     * The enter id comes first, then the exit id.
     */
    private TransitionAnimation(int enterAnim2, int exitAnim2) {
        this.enterAnim = enterAnim2;
        this.exitAnim = exitAnim2;
    }

    public final int getEnterAnim() {
        return this.enterAnim;
    }

    public final int getExitAnim() {
        return this.exitAnim;
    }
}
