package com.midevio.worker.module.wages.cet.norights;

import com.midevio.worker.module.common.base.BasePresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\u0006\u0010\t\u001a\u00020\u0006R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n"}, d2 = {"Lcom/midevio/worker/module/wages/cet/norights/NoRightsCetPresenter;", "Lcom/midevio/worker/module/common/base/BasePresenter;", "view", "Lcom/midevio/worker/module/wages/cet/norights/NoRightsCetView;", "(Lcom/midevio/worker/module/wages/cet/norights/NoRightsCetView;)V", "displayErrorMessage", "", "message", "", "onViewPrepared", "app_prodRelease"}, mv = {1, 1, 16})
public final class NoRightsCetPresenter extends BasePresenter {
    private final NoRightsCetView view;

    public NoRightsCetPresenter(NoRightsCetView noRightsCetView) {
        Intrinsics.checkParameterIsNotNull(noRightsCetView, "view");
        this.view = noRightsCetView;
    }

    public final void onViewPrepared() {
        displayErrorMessage(getDataManagerAccessor().getLocationName());
    }

    private final void displayErrorMessage(String message) {
        this.view.showError(message);
    }
}
