/*
 * Shared callback for the new-amount button of the exceed-max dialog, so pressing it sends no
 * request.
 */
package com.midevio.worker.module.requestpayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Dialog button action that does nothing.
final class ExceedMaxDismissAction extends Lambda<Unit> implements Function0<Unit> {
   public static final ExceedMaxDismissAction INSTANCE = new ExceedMaxDismissAction();

   @Override
   public Unit invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   /**
    * With an empty body, invoke only returns Unit.
    */
   public final void runAction() {
   }

   ExceedMaxDismissAction() {
      super(0);
   }
}
