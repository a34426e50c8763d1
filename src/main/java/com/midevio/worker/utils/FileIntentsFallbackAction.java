/*
 * A zero-argument Kotlin function object used as the OK button action of the no-viewer dialog
 * below API 24. It does nothing and returns Unit.
 */
package com.midevio.worker.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FileIntentsFallbackAction extends Lambda implements Function0 {
    /**
     * One stateless instance is shared by every dialog.
     */
    public static final FileIntentsFallbackAction INSTANCE = new FileIntentsFallbackAction();

    FileIntentsFallbackAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }
}
