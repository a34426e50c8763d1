/*
 * Contract for a screen whose only own call switches its loading state on or off.
 */
package com.midevio.worker.module.wages.cet.cetnotopened;

import com.midevio.worker.module.common.base.BaseView;

public abstract interface CetNotOpenedView
  extends BaseView
{
  public abstract void setLoading(boolean loading);
}
