/*
 * Shared callback for the OK button of the empty-amount dialog built in
 * RequestPaymentActivity.showAmountEmpty.
 */
package com.midevio.worker.module.requestpayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Dialog button action that does nothing.
final class AmountEmptyDismissAction extends Lambda<Unit> implements Function0<Unit> {
   public static final AmountEmptyDismissAction INSTANCE = new AmountEmptyDismissAction();

   @Override
   public Unit invoke() {
      this.runAction();
      // Unit.INSTANCE is the return value that Function0<Unit> requires, so callers get nothing
      // back.
      return Unit.INSTANCE;
   }

   public final void runAction() {
   }

   AmountEmptyDismissAction() {
      super(0);
   }
}
