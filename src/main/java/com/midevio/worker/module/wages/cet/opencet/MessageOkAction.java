/*
 * Shared no-op callback for the OK button of OpenCetActivity's info dialog, which shows a given
 * message; invoke returns Unit.
 */
package com.midevio.worker.module.wages.cet.opencet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MessageOkAction extends Lambda implements Function0 {
   public static final MessageOkAction INSTANCE = new MessageOkAction();

   @Override
   public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   public final void runAction() {
   }

   MessageOkAction() {
      // Arity 0 matches Function0.
      super(0);
   }
}
