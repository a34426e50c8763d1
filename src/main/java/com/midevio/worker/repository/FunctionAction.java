/*
 * Adapts a no-argument function to an RxJava Action, calling it on each run and discarding
 * whatever it returns.
 */
package com.midevio.worker.repository;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.functions.Function0;

final class FunctionAction implements Action {

	private final Function0<?> callback;

	FunctionAction(Function0<?> callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.invoke();
	}
}
