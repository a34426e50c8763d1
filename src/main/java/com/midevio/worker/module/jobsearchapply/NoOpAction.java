/*
 * Kotlin zero-argument function that does nothing and returns Unit, kept as the single INSTANCE
 * and used as the generic error dialog's button action.
 */
package com.midevio.worker.module.jobsearchapply;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {

  public static final NoOpAction INSTANCE;

  @Override
  public Object invoke() {
    doNothing();
    return Unit.INSTANCE;

  }

  public final void doNothing() {
  }

  NoOpAction() {
    super(0);
  }

  static {
    INSTANCE = new NoOpAction();

  }
}
