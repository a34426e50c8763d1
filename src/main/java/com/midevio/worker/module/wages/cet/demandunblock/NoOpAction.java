/*
 * Zero-argument Kotlin function that does nothing and returns Unit. Its shared instance is the
 * action for the error dialog's retry button, so pressing that button runs no code.
 */
package com.midevio.worker.module.wages.cet.demandunblock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction
  extends Lambda
  implements Function0
{
  public static final NoOpAction instance = new NoOpAction();
  
  NoOpAction()
  {
    super(0);
  }
  
  public final void doNothing() {}
  
  @Override
  public Object invoke()
  {
    doNothing();
    return Unit.INSTANCE;
  }
}
