/*
 * A shared one-argument callback, passed to bindPageHolder together with the dialog's page holder.
 * super(1) sets the arity to one, and invoke forwards its argument to onDialogCreated, then
 * returns Unit.INSTANCE.
 */
package com.midevio.worker.module.planning;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PlanbitionShownHandler extends Lambda implements Function1 {
    public static final PlanbitionShownHandler INSTANCE;

    PlanbitionShownHandler() {
        super(1);
    }

    public final void onDialogCreated(@NonNull PlanningActivity.CustomPlanbitionDialogHolder it) {}

    static {
        PlanbitionShownHandler planbitionShownHandler = new PlanbitionShownHandler();
        INSTANCE = planbitionShownHandler;
    }

    @Override
    public Object invoke(Object p1) {
        // The untyped argument is cast, so any value other than a CustomPlanbitionDialogHolder
        // throws ClassCastException.
        onDialogCreated((PlanningActivity.CustomPlanbitionDialogHolder)p1);
        return Unit.INSTANCE;
    }

}
