/*
 * Serves as the OK-button callback of the confirmation dialog in
 * CertificatesActivity.displaySuccess. invoke runs the empty run and returns Unit.INSTANCE.
 */
package com.midevio.worker.module.wages.certificates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SuccessDialogDismissAction extends Lambda implements Function0 {
   /**
    * Holds no state, so one shared instance serves every dialog.
    */
   public static final SuccessDialogDismissAction INSTANCE = new SuccessDialogDismissAction();

   @Override
   public Object invoke() {
      run();
      return Unit.INSTANCE;
   }

   SuccessDialogDismissAction() {
      super(0);
   }

   // Nothing to do when the dialog button is clicked
   public final void run() {
   }
}
