/*
 * Singleton zero-argument Kotlin callback used as the OK action of the mail-sending error dialog;
 * invoking it runs an empty action and returns Unit.
 */
package com.midevio.worker.module.wages.salary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MailErrorDialogOkAction extends Lambda<Unit> implements Function0<Unit> {

	public static final MailErrorDialogOkAction INSTANCE = new MailErrorDialogOkAction();

	MailErrorDialogOkAction() {
		super(0);
	}

	@Override
	public Unit invoke() {
		runAction();
		return Unit.INSTANCE;
	}

	public final void runAction() {

	}
}
