/*
 * Shared no-op completion action for callers that need no completion handling.
 */
package com.midevio.worker.module.common.base;

import io.reactivex.rxjava3.functions.Action;

final class EmptyAction implements Action {

    EmptyAction() {
    }

    public final void run() {
    }

    public static final EmptyAction INSTANCE = new EmptyAction();
}
