/*
 * A shared zero-argument Kotlin function that does nothing and returns Unit, used as the action of
 * the error dialog's OK button.
 */
package com.midevio.worker.module.profilepager.annualinterview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   public final Object invoke() {
      NoOpAction.this.doNothing();
      return Unit.INSTANCE;
   }

   public final void doNothing() {
   }

   NoOpAction() {
      super(0);
   }
}
