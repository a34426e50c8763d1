/*
 * OK button action for the dialog shown when opening the file throws IllegalArgumentException.
 * invoke runs the empty doNothing and returns Unit.
 */
package com.midevio.worker.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FileIntentsOkAction extends Lambda implements Function0 {
    /**
     * One stateless instance is shared by every dialog.
     */
    public static final FileIntentsOkAction INSTANCE = new FileIntentsOkAction();

    FileIntentsOkAction() {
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
