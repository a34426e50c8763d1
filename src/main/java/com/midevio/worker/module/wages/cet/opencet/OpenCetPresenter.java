package com.midevio.worker.module.wages.cet.opencet;

import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.CetOptions;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.module.common.spinner.SpinnerComponent;
import com.midevio.worker.repository.WorkerRepository;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\b\n\u0002\u0010\u0003\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\0\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\r\u001a\u00020\u000eJ\u000e\u0010\u000f\u001a\u00020\u000e2\u0006\u0010\u0010\u001a\u00020\u0006J\u0006\u0010\u0011\u001a\u00020\u000eJ\u0006\u0010\u0012\u001a\u00020\u000eJ\u000e\u0010\u0013\u001a\u00020\u000e2\u0006\u0010\u0010\u001a\u00020\u0006J\u000e\u0010\u0014\u001a\u00020\u000e2\u0006\u0010\u0010\u001a\u00020\u0006J\u0010\u0010\u0015\u001a\u00020\u000e2\u0006\u0010\u0016\u001a\u00020\u0017H\u0002J\b\u0010\u0018\u001a\u00020\u000eH\u0002J\u0006\u0010\u0019\u001a\u00020\u000eJ\u000e\u0010\u001a\u001a\u00020\u000e2\u0006\u0010\u0010\u001a\u00020\u0006J\u000e\u0010\u001b\u001a\u00020\u000e2\u0006\u0010\u001c\u001a\u00020\u001dJ&\u0010\u001e\u001a\u00020\u000e2\u0006\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\u001d2\u0006\u0010\"\u001a\u00020#2\u0006\u0010$\u001a\u00020%J\u0010\u0010&\u001a\u00020\u000e2\u0006\u0010'\u001a\u00020\u0006H\u0002J\u0006\u0010(\u001a\u00020\u000eR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006)"}, d2 = {"Lcom/midevio/worker/module/wages/cet/opencet/OpenCetPresenter;", "Lcom/midevio/worker/module/common/base/BasePresenter;", "view", "Lcom/midevio/worker/module/wages/cet/opencet/OpenCetView;", "(Lcom/midevio/worker/module/wages/cet/opencet/OpenCetView;)V", "hasPaidLeave", "", "isCompensatoryLeaveChecked", "isFlexibleWorkChecked", "isMissionChecked", "isPrimeChecked", "newCetInfo", "Lcom/midevio/worker/data/model/Cet;", "initRights", "", "onCompensatoryLeaveCheckBoxChanged", "isChecked", "onConfirmButtonClicked", "onConfirmDialogClicked", "onFlexibleWorkCheckBoxChanged", "onMissionCheckBoxChanged", "onOpenCetError", "throwable", "", "onOpenCetSuccess", "onOpenClicked", "onPrimeCheckBoxChanged", "onProgressChanged", "progress", "", "onSpinnerItemSelected", "spinnerComponent", "Lcom/midevio/worker/module/common/spinner/SpinnerComponent;", "i", "l", "", "o", "", "optionCETSuccess", "isCDI", "prepareData", "app_prodRelease"}, mv = {1, 1, 16})
public final class OpenCetPresenter extends BasePresenter {
    private final OpenCetView view;
    private boolean hasPaidLeave;
    private boolean isCompensatoryLeaveChecked;
    private boolean isFlexibleWorkChecked;
    private boolean isMissionChecked;
    private boolean isCDIInterim;
    private Cet newCetInfo;

    public OpenCetPresenter(OpenCetView openCetView) {
        Intrinsics.checkParameterIsNotNull(openCetView, "view");
        this.view = openCetView;
    }

    public final void clearAuthorization() {
        applyRightsState(getDataManagerAccessor().isAutoSyncEnabled());
    }

    public final void handleFeatureConfiguration() {
        Analytics.logEvent(AnalyticsEvent.CET_OPEN);
        this.view.toggleLoading(true);
        WorkerRepository dataManagerAccessor = getDataManagerAccessor();
        Cet cet = this.newCetInfo;
        if (cet != null) {
            BasePresenter.autoDispose(this, dataManagerAccessor.openCet(cet), new Action() {
                @Override
                public final void run() {
                    OpenCetPresenter.access$onOpenCetSuccess(OpenCetPresenter.this);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    OpenCetPresenter presenter = OpenCetPresenter.this;
                    Intrinsics.checkExpressionValueIsNotNull(e, "it");
                    OpenCetPresenter.access$onOpenCetError(presenter, e);
                }
            }, null, 4, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("newCetInfo");
            throw null;
        }
    }

    public final void onConfirmDialogClicked() {
        getNavigator().navigateTo("2");
    }

    public static final /* synthetic */ void access$onOpenCetSuccess(OpenCetPresenter openCetPresenter) {
        openCetPresenter.onOpenCetSuccess();
    }

    public static final /* synthetic */ void access$onOpenCetError(OpenCetPresenter openCetPresenter, Throwable th) {
        openCetPresenter.onOpenCetError(th);
    }

    private final void onOpenCetSuccess() {
        this.view.toggleLoading(false);
        this.view.showSuccessDialog();
    }

    private final void onOpenCetError(Throwable throwable) {
        this.view.toggleLoading(false);
        this.view.showErrorDialog();
    }

    private final void applyRightsState(boolean enabled) {
        this.view.showCetDaysOption(enabled);
        if (enabled) {
            this.view.hideCETMission();
        }
    }

    public final void setHasPaidLeave(boolean checked) {
        this.hasPaidLeave = checked;
        Cet cet = this.newCetInfo;
        if (cet != null) {
            CetOptions options = cet.getOptions();
            if (options != null) {
                options.setFlexibleWork(checked);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("newCetInfo");
            throw null;
        }
    }

    public final void setFlexibleWorkChecked(boolean checked) {
        this.isFlexibleWorkChecked = checked;
        Cet cet = this.newCetInfo;
        if (cet != null) {
            CetOptions options = cet.getOptions();
            if (options != null) {
                options.setPrime(checked);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("newCetInfo");
            throw null;
        }
    }

    public final void setMissionChecked(boolean checked) {
        this.isMissionChecked = checked;
        Cet cet = this.newCetInfo;
        if (cet != null) {
            CetOptions options = cet.getOptions();
            if (options != null) {
                options.setMissionEndIndemnity(checked);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("newCetInfo");
            throw null;
        }
    }

    public final void setCDIInterim(boolean checked) {
        this.isCDIInterim = checked;
        Cet cet = this.newCetInfo;
        if (cet != null) {
            CetOptions options = cet.getOptions();
            if (options != null) {
                options.setCompensatoryLeave(checked);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("newCetInfo");
            throw null;
        }
    }

    public final void onSpinnerItemSelected(SpinnerComponent spinnerComponent, int i, long l, Object obj) {
        Intrinsics.checkParameterIsNotNull(spinnerComponent, "spinnerComponent");
        Intrinsics.checkParameterIsNotNull(obj, "o");
        this.isCompensatoryLeaveChecked = i > 0;
        Cet cet = this.newCetInfo;
        if (cet != null) {
            CetOptions options = cet.getOptions();
            if (options != null) {
                options.setPaidLeave(i);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("newCetInfo");
            throw null;
        }
    }

    public final void onProgressChanged(int i) {
        Cet cet = this.newCetInfo;
        if (cet != null) {
            CetOptions options = cet.getOptions();
            if (options != null) {
                options.setPercent(i);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("newCetInfo");
            throw null;
        }
    }

    public final void handleRights() {
        if (getDataManagerAccessor().isPinSet()) {
            if (this.isFlexibleWorkChecked || this.isMissionChecked || this.isCDIInterim || this.hasPaidLeave || this.isCompensatoryLeaveChecked) {
                this.view.showConfirmDialog();
            } else {
                this.view.openErrorMessage();
            }
        } else {
            this.view.showMessageDigitalConfig(getDataManagerAccessor().getCountryCode());
        }
    }

    public final void prepareData() {
        Cet cet = new Cet(0.0d, null, null, null, null, null, null, 127, null);
        this.newCetInfo = cet;
        if (cet != null) {
            cet.setOptions(new CetOptions(false, false, false, false, 0, 0, 63, null));
            this.view.enableOpenCet(getDataManagerAccessor().isPinSet());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("newCetInfo");
        throw null;
    }
}
