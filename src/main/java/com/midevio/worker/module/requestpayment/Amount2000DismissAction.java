/*
 * Shared no-argument callback passed as the OK button of the dialog that
 * RequestPaymentActivity.showAmountError2000 builds.
 */
package com.midevio.worker.module.requestpayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Dialog button action that does nothing.
final class Amount2000DismissAction extends Lambda<Unit> implements Function0<Unit> {
   public static final Amount2000DismissAction INSTANCE = new Amount2000DismissAction();

   @Override
   public Unit invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   public final void runAction() {
   }

   Amount2000DismissAction() {
      // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, matching Function0.
      super(0);
   }
}
