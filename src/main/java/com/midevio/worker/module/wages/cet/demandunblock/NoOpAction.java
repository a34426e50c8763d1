package com.midevio.worker.module.wages.cet.demandunblock;

import kotlin.Unit;
import kotlin.d0.d.k;

final class NoOpAction
  extends k
  implements kotlin.d0.c.a_2
{
  /**
   * Shared stateless instance, passed wherever a dialog button callback must do nothing.
   */
  public static final NoOpAction instance = new NoOpAction();
  
  NoOpAction()
  {
    super(0);
  }
  
  public final void doNothing() {}
  
  @Override
  public Object a()
  {
    doNothing();
    return Unit.INSTANCE;
  }
}
