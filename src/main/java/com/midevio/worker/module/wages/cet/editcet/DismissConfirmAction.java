/*
 * Callback that takes no arguments, does nothing and returns Unit; the edit screen's confirm
 * dialog passes it as its cancel button's action.
 */
package com.midevio.worker.module.wages.cet.editcet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissConfirmAction extends Lambda<Unit> implements Function0<Unit> {
   public static final DismissConfirmAction INSTANCE;

   // Nothing to do when the button is clicked.
   public final void dismiss() {
   }

   @Override
   public Unit invoke() {
      this.dismiss();
      return Unit.INSTANCE;
   }

   static {
      INSTANCE = new DismissConfirmAction();
   }

   DismissConfirmAction() {
      // Zero is the arity Lambda records, matching Function0.
      super(0);
   }
}
