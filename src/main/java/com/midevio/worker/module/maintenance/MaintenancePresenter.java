package com.midevio.worker.module.maintenance;

import com.midevio.worker.data.model.AppStatus;
import com.midevio.worker.data.model.VersionsCheck;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Metadata;
import timber.log.Timber;

@Metadata(d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\u0010\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000bH\u0002J\b\u0010\f\u001a\u00020\u0006H\u0016J\u0006\u0010\r\u001a\u00020\u0006R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e"}, d2 = {"Lcom/midevio/worker/module/maintenance/MaintenancePresenter;", "Lcom/midevio/worker/module/common/base/BasePresenter;", "view", "Lcom/midevio/worker/module/maintenance/MaintenanceView;", "(Lcom/midevio/worker/module/maintenance/MaintenanceView;)V", "handleCheckVersionsAndMaintenanceError", "", "e", "", "handleCheckVersionsAndMaintenanceSuccess", "versionsCheck", "Lcom/midevio/worker/data/model/VersionsCheck;", "onResume", "onRetryClick", "app_prodRelease"}, mv = {1, 1, 16})
public final class MaintenancePresenter extends com.midevio.worker.module.common.base.BasePresenter {
    private final com.midevio.worker.module.maintenance.MaintenanceView view;
    
    public MaintenancePresenter(@org.jetbrains.annotations.NotNull()
    com.midevio.worker.module.maintenance.MaintenanceView view) {
        super();
        this.view = view;
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        BasePresenter.subscribe(this, getDataManager().getMaintenanceMessage(), new Consumer<String>() {
            @java.lang.Override()
            public void accept(String message) {
                view.setMessage(message);
            }
        }, new Consumer<Throwable>() {
            @java.lang.Override()
            public void accept(Throwable e) {
                onRetryClick();
            }
        }, null, null, 12, null);
    }
    
    public final void onRetryClick() {
        view.toggleLoading(true);
        BasePresenter.subscribe(this, getDataManager().checkVersionsAndMaintenance(), new Consumer<VersionsCheck>() {
            @java.lang.Override()
            public void accept(VersionsCheck versionsCheck) {
                handleCheckVersionsAndMaintenanceSuccess(versionsCheck);
            }
        }, new Consumer<Throwable>() {
            @java.lang.Override()
            public void accept(Throwable e) {
                handleCheckVersionsAndMaintenanceError(e);
            }
        }, null, null, 12, null);
    }
    
    private final void handleCheckVersionsAndMaintenanceSuccess(com.midevio.worker.data.model.VersionsCheck versionsCheck) {
        view.toggleLoading(false);
        Analytics.logEvent(AnalyticsEvent.MAINTENANCE_RETRY);
        String message = versionsCheck.getServerMessage();
        if (message != null) {
            view.setMessage(message);
        }
        // Maintenance is over: leave this screen
        if (versionsCheck.getAppStatus() != AppStatus.MAINTENANCE) {
            getDataManager().setMaintenance(false);
            getNavigator().openSplash();
        }
    }
    
    private final void handleCheckVersionsAndMaintenanceError(java.lang.Throwable e) {
        Timber.e(e);
        view.toggleLoading(false);
    }
}
