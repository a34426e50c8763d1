/*
 * Shared callback for the cancel button of the confirmation dialog; only that dialog's validate
 * button calls sendRequestPayment.
 */
package com.midevio.worker.module.requestpayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Dialog button action that does nothing.
final class ConfirmCancelAction extends Lambda<Unit> implements Function0<Unit> {
   public static final ConfirmCancelAction INSTANCE = new ConfirmCancelAction();

   @Override
   public Unit invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   public final void runAction() {
   }

   ConfirmCancelAction() {
      // Arity 0 matches the no-argument invoke.
      super(0);
   }
}
