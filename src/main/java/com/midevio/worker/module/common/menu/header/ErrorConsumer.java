/*
 * Shared RxJava error callback that logs each throwable it receives through Timber and does
 * nothing else.
 */
package com.midevio.worker.module.common.menu.header;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class ErrorConsumer<T> implements Consumer<Throwable> {

  static final ErrorConsumer INSTANCE = new ErrorConsumer();

  public final void accept(Throwable throwable) {
    Timber.e(throwable);
  }

  ErrorConsumer() {
  }
}
