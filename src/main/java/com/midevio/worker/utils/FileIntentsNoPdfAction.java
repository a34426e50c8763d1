/*
 * OK button action for the dialog shown on API 24 and up when no activity can display the PDF.
 * Invoking it does nothing and returns Unit.
 */
package com.midevio.worker.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FileIntentsNoPdfAction extends Lambda implements Function0 {
    /**
     * One stateless instance is shared by every dialog.
     */
    public static final FileIntentsNoPdfAction INSTANCE = new FileIntentsNoPdfAction();

    FileIntentsNoPdfAction() {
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
