/*
 * Shared no-op callback for the cancel button of OpenCetActivity's error dialog, beside its retry
 * button; invoke returns Unit.
 */
package com.midevio.worker.module.wages.cet.opencet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ErrorCancelAction extends Lambda implements Function0 {
   public static final ErrorCancelAction INSTANCE = new ErrorCancelAction();

   @Override
   public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   public final void runAction() {
   }

   ErrorCancelAction() {
      // Arity 0 matches Function0.
      super(0);
   }
}
