/*
 * Serves as the OK-button callback of the error dialog in CertificatesActivity.displayError.
 * invoke runs the empty run and returns Unit.INSTANCE.
 */
package com.midevio.worker.module.wages.certificates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ErrorDialogDismissAction extends Lambda implements Function0 {
   /**
    * Holds no state, so one shared instance serves every dialog.
    */
   public static final ErrorDialogDismissAction INSTANCE = new ErrorDialogDismissAction();

   @Override
   public Object invoke() {
      run();
      return Unit.INSTANCE;
   }

   ErrorDialogDismissAction() {
      super(0);
   }

   // Nothing to do when the dialog button is clicked
   public final void run() {
   }
}
