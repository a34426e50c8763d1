package com.midevio.worker.module.wages.cet.editcet;

import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.CetOptions;
import com.midevio.worker.data.model.FileStatus;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.cache.UserCache;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010\u0003\n\u0002\b\u0007\n\u0002\u0010\b\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\u000e\u001a\u00020\u000fJ\u0006\u0010\u0010\u001a\u00020\u000fJ\u000e\u0010\u0011\u001a\u00020\u000f2\u0006\u0010\u0012\u001a\u00020\u0006J\u0006\u0010\u0013\u001a\u00020\u000fJ\u0010\u0010\u0014\u001a\u00020\u000f2\u0006\u0010\u0015\u001a\u00020\u0016H\u0002J\b\u0010\u0017\u001a\u00020\u000fH\u0002J\u0006\u0010\u0018\u001a\u00020\u000fJ\u000e\u0010\u0019\u001a\u00020\u000f2\u0006\u0010\u0012\u001a\u00020\u0006J\u000e\u0010\u001a\u001a\u00020\u000f2\u0006\u0010\u0012\u001a\u00020\u0006J\u000e\u0010\u001b\u001a\u00020\u000f2\u0006\u0010\u0012\u001a\u00020\u0006J\u000e\u0010\u001c\u001a\u00020\u000f2\u0006\u0010\u001d\u001a\u00020\u001eJ\u000e\u0010\u001f\u001a\u00020\u000f2\u0006\u0010 \u001a\u00020\u001eJ\u0010\u0010!\u001a\u00020\u000f2\u0006\u0010\"\u001a\u00020\u0006H\u0002J\u0006\u0010#\u001a\u00020\u000fR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006$"}, d2 = {"Lcom/midevio/worker/module/wages/cet/editcet/EditCetPresenter;", "Lcom/midevio/worker/module/common/base/BasePresenter;", "view", "Lcom/midevio/worker/module/wages/cet/editcet/EditCetView;", "(Lcom/midevio/worker/module/wages/cet/editcet/EditCetView;)V", "hasPaidLeave", "", "isCDIInterim", "isCompensatoryLeaveChecked", "isFlexibleWorkChecked", "isMissionChecked", "isPrimeChecked", "newCetInfo", "Lcom/midevio/worker/data/model/Cet;", "initCet", "", "initRights", "onCompensatoryLeaveCheckBoxChanged", "isChecked", "onConfirmButtonClicked", "onEditCetError", "throwable", "", "onEditCetSuccess", "onEditClicked", "onFlexibleWorkCheckBoxChanged", "onMissionCheckBoxChanged", "onPrimeCheckBoxChanged", "onProgressChanged", "progress", "", "onSpinnerItemSelected", "i", "optionCETSuccess", "isCDI", "successButtonClicked", "app_prodRelease"}, mv = {1, 1, 16})
public final class EditCetPresenter extends BasePresenter {
    private final EditCetView view;
    private boolean hasPaidLeave;
    private boolean isCDIInterim;
    private boolean isCompensatoryLeaveChecked;
    private boolean isFlexibleWorkChecked;
    private boolean isMissionChecked;
    private boolean isPrimeChecked;
    private Cet newCetInfo;

    public EditCetPresenter(EditCetView editCetView) {
        Intrinsics.checkParameterIsNotNull(editCetView, "view");
        this.view = editCetView;
    }

    public final void clearAuthorization() {
        Cet user = UserCache.INSTANCE.getUser();
        Cet copy;
        if (user != null) {
            // Work on a copy, options included, so the cached Cet stays unchanged
            CetOptions options = user.getOptions();
            copy = Cet.copy$default(user, 0.0, null, null, options != null ? new CetOptions(options.isPrime(), options.isFlexibleWork(),
                    options.isCompensatoryLeave(), options.isMissionEndIndemnity(), options.getPaidLeave(), options.getPercent()) : null,
                    null, null, null, 119, null);
        } else {
            copy = null;
        }
        this.newCetInfo = copy;
        if (copy != null) {
            this.view.fillViews(copy);
        } else {
            getNavigator().goBack();
        }
    }

    public final void handleFeatureConfiguration() {
        boolean enabled = false;
        if (getDataManagerAccessor().isAutoSyncEnabled()) {
            enabled = true;
        }
        applyRightsState(enabled);
    }

    public final void handleMaintenanceCheck() {
        Cet cet = this.newCetInfo;
        if (cet != null) {
            this.view.toggleLoading(true);
            Analytics.logEvent(AnalyticsEvent.CET_CHOICES_MODIFY);
            BasePresenter.autoDispose(this, getDataManagerAccessor().updateCet(cet), new Action() {
                @Override
                public final void run() {
                    EditCetPresenter.access$onEditCetSuccess(EditCetPresenter.this);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    EditCetPresenter presenter = EditCetPresenter.this;
                    Intrinsics.checkExpressionValueIsNotNull(e, "it");
                    EditCetPresenter.access$onEditCetError(presenter, e);
                }
            }, null, 4, null);
        }
    }

    public static final /* synthetic */ void access$onEditCetSuccess(EditCetPresenter editCetPresenter) {
        editCetPresenter.onEditCetSuccess();
    }

    public static final /* synthetic */ void access$onEditCetError(EditCetPresenter editCetPresenter, Throwable th) {
        editCetPresenter.onEditCetError(th);
    }

    private final void onEditCetSuccess() {
        this.view.toggleLoading(false);
        this.view.showSuccessDialog();
    }

    private final void onEditCetError(Throwable throwable) {
        this.view.toggleLoading(false);
        this.view.showErrorDialog();
    }

    private final void applyRightsState(boolean enabled) {
        this.isPrimeChecked = enabled;
        this.view.showCetDaysOption(enabled);
        if (this.isPrimeChecked) {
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
        }
    }

    public final void onSpinnerItemSelected(int i) {
        this.isCompensatoryLeaveChecked = i > 0;
        Cet cet = this.newCetInfo;
        if (cet != null) {
            CetOptions options = cet.getOptions();
            if (options != null) {
                options.setPaidLeave(i);
            }
        }
    }

    public final void onProgressChanged(int i) {
        Cet cet = this.newCetInfo;
        if (cet != null) {
            CetOptions options = cet.getOptions();
            if (options != null) {
                options.setPercent(i);
            }
        }
    }

    public final void handleRights() {
        if (!this.isMissionChecked && !this.isCDIInterim && !this.hasPaidLeave && (this.isPrimeChecked || !this.isFlexibleWorkChecked)) {
            if (!this.isPrimeChecked || !this.isCompensatoryLeaveChecked) {
                this.view.openErrorMessage();
                return;
            }
        }
        boolean suspended;
        Cet cet = this.newCetInfo;
        if ((cet != null ? cet.getStatus() : null) != FileStatus.SUSPENDED_TEMP) {
            Cet current = this.newCetInfo;
            suspended = (current != null ? current.getStatus() : null) == FileStatus.SUSPENDED_DEF;
        } else {
            suspended = true;
        }
        this.view.showConfirmDialog(suspended);
    }

    public final void successButtonClicked() {
        this.view.goBack();
    }
}
