/*
 * Shared RxJava error callback for the deep link subscription; it logs each received Throwable
 * through Timber at error level.
 */
package com.midevio.worker.module.timerecord;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class TimeRecordsErrorLogger<T> implements Consumer<Throwable> {

	public static final TimeRecordsErrorLogger INSTANCE = new TimeRecordsErrorLogger();

	private TimeRecordsErrorLogger() {
	}

	@Override
	public final void accept(Throwable e) {
		Timber.e(e);
	}
}
