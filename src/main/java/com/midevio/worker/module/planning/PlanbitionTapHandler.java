/*
 * A shared zero-argument callback, used as the click handler for the planbition tap area. invoke
 * calls onTapClick, then returns Unit.INSTANCE.
 */
package com.midevio.worker.module.planning;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlanbitionTapHandler extends Lambda implements Function0 {
    public static final PlanbitionTapHandler INSTANCE;

    PlanbitionTapHandler() {
        super(0);
    }

    public final void onTapClick() {}

    static {
        PlanbitionTapHandler planbitionTapHandler = new PlanbitionTapHandler();
        INSTANCE = planbitionTapHandler;
    }

    @Override
    public Object invoke() {
        onTapClick();
        return Unit.INSTANCE;
    }
}
