/*
 * Shared no-op callback for the cancel button of OpenCetActivity's confirm dialog; invoke runs
 * nothing and returns Unit.
 */
package com.midevio.worker.module.wages.cet.opencet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmCancelAction extends Lambda implements Function0 {
   /**
    * One stateless instance serves every confirm dialog launch.
    */
   public static final ConfirmCancelAction INSTANCE = new ConfirmCancelAction();

   @Override
   public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   public final void runAction() {
   }

   ConfirmCancelAction() {
      super(0);
   }
}
