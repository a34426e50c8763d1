/*
 * A shared zero-argument callback, handed to the dialog as the planbition button's click handler.
 * super(0) sets the arity to zero, and invoke calls onButtonClick, then returns Unit.INSTANCE.
 */
package com.midevio.worker.module.planning;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlanbitionButtonHandler extends Lambda implements Function0 {
    public static final PlanbitionButtonHandler INSTANCE;

    PlanbitionButtonHandler() {
        super(0);
    }

    public final void onButtonClick() {}

    static {
        PlanbitionButtonHandler planbitionButtonHandler = new PlanbitionButtonHandler();
        INSTANCE = planbitionButtonHandler;
    }

    @Override
    public Object invoke() {
        onButtonClick();
        return Unit.INSTANCE;
    }
}
