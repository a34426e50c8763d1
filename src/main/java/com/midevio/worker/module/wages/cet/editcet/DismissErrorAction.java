/*
 * Callback that takes no arguments, does nothing and returns Unit; the edit screen's error dialog
 * passes it as its cancel button's action, beside retry.
 */
package com.midevio.worker.module.wages.cet.editcet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissErrorAction extends Lambda<Unit> implements Function0<Unit> {
   public static final DismissErrorAction INSTANCE;

   // Nothing to do when the button is clicked.
   public final void dismiss() {
   }

   @Override
   public Unit invoke() {
      this.dismiss();
      return Unit.INSTANCE;
   }

   static {
      INSTANCE = new DismissErrorAction();
   }

   DismissErrorAction() {
      // Zero is the arity Lambda records, matching Function0.
      super(0);
   }
}
