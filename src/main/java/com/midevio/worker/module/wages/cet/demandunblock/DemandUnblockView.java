/*
 * Callbacks the unblock presenter makes on its screen: enabling the request button, showing the
 * maximum and pending amounts, switching the loading state, and showing success or error dialogs.
 */
package com.midevio.worker.module.wages.cet.demandunblock;

import com.midevio.worker.module.common.base.BaseView;

public abstract interface DemandUnblockView
  extends BaseView
{
  public abstract void enableUnblockButton(boolean enabled);
  
  public abstract void fillAmountMax(double amountMax);
  
  public abstract void fillUnblockCurrentAmount(double currentAmount);
  
  public abstract void showErrorDialog();
  
  public abstract void showSuccessDialog();
  
  public abstract void toggleLoading(boolean showLoading);
}
