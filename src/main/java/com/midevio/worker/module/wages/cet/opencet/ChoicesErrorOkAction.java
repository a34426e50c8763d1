/*
 * Shared no-op callback for the OK button of OpenCetActivity's choices error dialog; invoke runs
 * nothing and returns Unit.
 */
package com.midevio.worker.module.wages.cet.opencet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChoicesErrorOkAction extends Lambda implements Function0 {
   public static final ChoicesErrorOkAction INSTANCE = new ChoicesErrorOkAction();

   @Override
   public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   public final void runAction() {
   }

   ChoicesErrorOkAction() {
      // Arity 0 tells Lambda this is a Function0.
      super(0);
   }
}
