package com.midevio.worker.module.wages.cet.demandunblock;

import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;
import com.midevio.worker.cache.UserCache;
import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.CetStatus;
import com.midevio.worker.data.model.CetUnblock;
import com.midevio.worker.module.common.base.BasePresenter;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

@Metadata(d1="\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0006\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0003\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0002J\u0006\u0010\t\u001a\u00020\bJ\u0010\u0010\n\u001a\u00020\b2\b\u0010\u000b\u001a\u0004\u0018\u00010\fJ\u0010\u0010\r\u001a\u00020\b2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\b\u0010\u0010\u001a\u00020\bH\u0002J\u0006\u0010\u0011\u001a\u00020\bJ\b\u0010\u0012\u001a\u00020\bH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013", d2={"Lcom/midevio/worker/module/wages/cet/demandunblock/DemandUnblockPresenter;", "Lcom/midevio/worker/module/common/base/BasePresenter;", "view", "Lcom/midevio/worker/module/wages/cet/demandunblock/DemandUnblockView;", "(Lcom/midevio/worker/module/wages/cet/demandunblock/DemandUnblockView;)V", "amount", "", "fillUnblockCurrentAmount", "", "goBack", "onAmountChanged", "s", "", "onCetUnblockError", "throwable", "", "onCetUnblockSuccess", "onDemandClicked", "onResume", "app_prodRelease"}, mv={1, 1, 16})
public final class DemandUnblockPresenter
  extends BasePresenter
{
  private double amount;
  private final DemandUnblockView view;
  
  public DemandUnblockPresenter(DemandUnblockView view)
  {
    Intrinsics.checkParameterIsNotNull(view, "view");
    this.view = view;
  }
  
  private final void fillUnblockCurrentAmount()
  {
    Cet userData = UserCache.INSTANCE.getUser();
    if (userData != null)
    {
      DemandUnblockView demandUnblockView = view;
      demandUnblockView.fillAmountMax(userData.getBalance());
      List<CetUnblock> demands = userData.getUnblocks();
      if (demands != null && !demands.isEmpty()) {
        Iterator<CetUnblock> iterator = demands.iterator();
        
        while (iterator.hasNext()) {
          CetUnblock unblock = iterator.next();
          double requestedAmount = unblock.getRequestedAmount();
          CetStatus statusDemand = unblock.getStatus();
          if (CetStatus.PENDING == statusDemand) {
            demandUnblockView.fillUnblockCurrentAmount(requestedAmount);
          }
        }
      }
      
    }
  }
  
  private final void onCetUnblockError(Throwable throwable)
  {
    view.toggleLoading(false);
    view.showErrorDialog();
    Timber.e(throwable);
  }
  
  private final void onCetUnblockSuccess()
  {
    Analytics.logEvent(AnalyticsEvent.CET_UNBLOCK_CREATE);
    view.toggleLoading(false);
    view.showSuccessDialog();
  }
  
  public final void goBack()
  {
    getNavigator().goBack();
  }
  
  public final void onDemandClicked()
  {
    DemandUnblockView demandUnblockView = view;
    demandUnblockView.toggleLoading(true);
    autoDispose(
      getDataManagerAccessor().requestCetUnblock(this.amount)
      , new Action()
      {
        @Override
        public final void run()
        {
          onCetUnblockSuccess();
        }
      }, new Consumer<Throwable>()
      {
        @Override
        public final void accept(Throwable it)
        {
          onCetUnblockError(it);
        }
      });
  }
  
  public final void onAmountChanged(String s)
  {
    if (s != null && s.length() != 0) {
      try {
        amount = Double.parseDouble(s);
      } catch (NumberFormatException e) {
        amount = 0;
        view.enableUnblockButton(false);
        return;
      }
      Cet userData = UserCache.INSTANCE.getUser();
      if (userData != null)
      {
        DemandUnblockView demandUnblockView = view;
        // The amount has to be at least 50 and not above the available balance
        demandUnblockView.enableUnblockButton((amount >= 50 && amount <= userData.getBalance()));
      }
    } else {
      amount = 0;
      view.enableUnblockButton(false);
    }
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    fillUnblockCurrentAmount();
  }
}
