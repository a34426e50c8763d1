package com.midevio.worker.module.timerecord.detail;

import android.util.Pair;

import com.midevio.worker.data.model.FullTimeRecord;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.model.ProcessingStatus;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.SimpleHour;
import com.midevio.worker.data.model.TimeRecordDay;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.utils.ViewUtils;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;
import com.midevio.worker.util.Utils;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Metadata;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\n\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0006\n\u0002\b\u000f\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u000f\u001a\n\u0012\u0004\u0012\u00020\u0011\u0018\u00010\u0010J\b\u0010\u0012\u001a\u00020\u0013H\u0002J.\u0010\u0014\u001a\u00020\u00132\b\u0010\u0015\u001a\u0004\u0018\u00010\f2\b\u0010\u0016\u001a\u0004\u0018\u00010\f2\b\u0010\u0017\u001a\u0004\u0018\u00010\f2\b\u0010\u0018\u001a\u0004\u0018\u00010\fJ\u0010\u0010\u0019\u001a\u00020\u00132\b\u0010\u000b\u001a\u0004\u0018\u00010\fJ\b\u0010\u001a\u001a\u00020\u0013H\u0002J\u0018\u0010\u001b\u001a\u00020\u00132\u0006\u0010\u001c\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0002J!\u0010\u001d\u001a\u00020\u001e2\b\u0010\u001f\u001a\u0004\u0018\u00010 2\b\u0010!\u001a\u0004\u0018\u00010 H\u0002\u00a2\u0006\u0002\u0010\"J \u0010#\u001a\u00020\u001e2\u000e\u0010$\u001a\n\u0012\u0004\u0012\u00020\u0011\u0018\u00010\u00102\u0006\u0010%\u001a\u00020\u001eH\u0002J\u0006\u0010&\u001a\u00020\u0013J\u0006\u0010\'\u001a\u00020\u0013J\u000e\u0010(\u001a\u00020\u00132\u0006\u0010)\u001a\u00020\u0006J\u0006\u0010*\u001a\u00020\u0013J\u0016\u0010+\u001a\u00020\u00132\u0006\u0010,\u001a\u00020\u00062\u0006\u0010-\u001a\u00020\u0006J\u0006\u0010.\u001a\u00020\u0013R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006/", mv = {1, 1, 16}, d2 = {"Lcom/midevio/worker/module/timerecord/detail/TimeRecordDetailPresenter;", "Lcom/midevio/worker/module/common/base/BasePresenter;", "view", "Lcom/midevio/worker/module/timerecord/detail/TimeRecordDetailView;", "(Lcom/midevio/worker/module/timerecord/detail/TimeRecordDetailView;)V", "dayClickedPosition", "", "fullTimeRecord", "Lcom/midevio/worker/data/model/FullTimeRecord;", "profile", "Lcom/midevio/worker/data/model/Profile;", "timeRecordId", "", "tmpUserHour", "Lcom/midevio/worker/data/model/SimpleHour;", "getDays", "", "Lcom/midevio/worker/data/model/TimeRecordDay;", "getFullTimeRecordById", "", "handleContestClick", "subject", "body", "email", "interimEmail", "handleExtra", "handleRecordError", "handleRecordSuccess", "timeRecord", "isConflict", "", "midevioTotal", "", "userTotal", "(Ljava/lang/Double;Ljava/lang/Double;)Z", "isUserOrMidevioRecordsEmpty", "days", "isUserRecords", "onContestClick", "onOkDialogClick", "onOnShowTimePicker", "position", "onRetryClick", "onUpdateRecordDay", "hourOfDay", "minute", "onValidClick", "app_prodRelease"})
public final class TimeRecordDetailPresenter extends BasePresenter {
    private int dayClickedPosition;
    private FullTimeRecord fullTimeRecord;
    private Profile profile;
    private String timeRecordId;
    private final TimeRecordDetailView view;
    private final SimpleHour tmpUserHour;
    
    private final void handleRecordSuccess(FullTimeRecord fullTimeRecord, Profile profile) {
        view.showLoading(false);
        view.showRetry(false);
        this.fullTimeRecord = fullTimeRecord;
        this.profile = profile;
        ProcessingStatus status = fullTimeRecord.getStatus();
        // Only open or not yet submitted records can still be edited
        if (status == ProcessingStatus.OPEN || status == ProcessingStatus.TO_SUBMIT) {
            view.showEditableMode();
        } else {
            view.showReadOnlyMode();
        }
        List<TimeRecordDay> days = fullTimeRecord.getDays();
        SimpleDate startDate = fullTimeRecord.getStartDate();
        if (startDate != null) {
            view.showPeriod(Utils.convertSimpleDateToFormatedDate(startDate));
        }
        view.showTimeRecord(fullTimeRecord);
        final boolean timeEditionEnabled = getDataManagerAccessor().isTimeEditionEnabled();
        if (status != null) {
            switch (status) {
                case OPEN:
                    view.showOpenRecord(fullTimeRecord, timeEditionEnabled);
                    break;
                case TO_SUBMIT:
                    view.showToSubmitRecord(fullTimeRecord, timeEditionEnabled);
                    break;
                case MIDEVIO_PROCESSING_AND_USER_SUBMITTED:
                    view.showProcessingSubmittedRecord(fullTimeRecord, isUserOrMidevioRecordsEmpty(days, true), timeEditionEnabled);
                    break;
                case MIDEVIO_PROCESSING:
                    view.showProcessingRecord(fullTimeRecord, isUserOrMidevioRecordsEmpty(days, true), isUserOrMidevioRecordsEmpty(days, false));
                    break;
                case MIDEVIO_VALIDATED_AND_USER_SUBMITTED:
                    view.showValidatedSubmittedRecord(fullTimeRecord, isUserOrMidevioRecordsEmpty(days, true), isUserOrMidevioRecordsEmpty(days, false));
                    break;
                case MIDEVIO_VALIDATED:
                    view.showValidatedRecord(fullTimeRecord, isUserOrMidevioRecordsEmpty(days, true), isUserOrMidevioRecordsEmpty(days, false));
                    break;
                case CONFLICT:
                    view.showConflictRecord(fullTimeRecord, isUserOrMidevioRecordsEmpty(days, true), isUserOrMidevioRecordsEmpty(days, false), isConflict(fullTimeRecord.getMidevioHoursTotal(), fullTimeRecord.getUserHoursTotal()), getDataManagerAccessor().isContestEnabled());
                    break;
                default:
                    break;
            }
        }
        kotlin.Pair statusAndDays = ViewUtils.and(status, days);
        if (statusAndDays != null) {
            final class DaysCallback extends Lambda implements Function2 {
                DaysCallback() {
                    super(2);
                }

                @Override
                public Object invoke(Object status, Object days) {
                    showDays((ProcessingStatus) status, (List<TimeRecordDay>) days);
                    return Unit.INSTANCE;
                }

                public final void showDays(ProcessingStatus status, List<TimeRecordDay> days) {
                    view.showDays(status, days, timeEditionEnabled);
                }
            }
            ViewUtils.let(statusAndDays, new DaysCallback());
        }
    }
    
    private final void handleRecordError() {
        view.showLoading(false);
        view.showRetry(true);
    }
    
    private final boolean isConflict(Double midevioTotal, Double userTotal) {
        return midevioTotal != null && userTotal != null && !Intrinsics.areEqual(midevioTotal, userTotal);
    }
    
    private final void getFullTimeRecordById() {
        String timeRecordId = this.timeRecordId;
        if (timeRecordId != null) {
            view.showRetry(false);
            view.showLoading(true);
            autoDispose(getDataManagerAccessor().getFullTimeRecordWithProfile(timeRecordId),
                    (Consumer<Pair<FullTimeRecord, Profile>>) pair -> handleRecordSuccess(pair.first, pair.second),
                    (Consumer<Throwable>) throwable -> handleRecordError());
        }
    }
    
    public final void handleExtra(@org.jetbrains.annotations.Nullable()
    java.lang.String timeRecordId) {
        this.timeRecordId = timeRecordId;
        getFullTimeRecordById();
    }
    
    public final void onValidClick() {
        FullTimeRecord fullTimeRecord = this.fullTimeRecord;
        ProcessingStatus status = fullTimeRecord != null ? fullTimeRecord.getStatus() : null;
        if (status != null) {
            switch (status) {
                case OPEN:
                    Analytics.logEvent(AnalyticsEvent.TIME_RECORD_SAVE);
                    break;
                case TO_SUBMIT:
                    Analytics.logEvent(AnalyticsEvent.TIME_RECORD_SUBMIT);
                    break;
                case MIDEVIO_PROCESSING_AND_USER_SUBMITTED:
                    Analytics.logEvent(AnalyticsEvent.TIME_RECORD_MODIFY);
                    break;
                default:
                    break;
            }
        }
        if (fullTimeRecord != null) {
            getDataManagerAccessor().saveTimeRecord(fullTimeRecord);
        }
        getNavigator().goBack();
    }
    
    public final void onContestClick() {
        Profile profile = this.profile;
        String firstName = profile != null ? profile.getFirstName() : null;
        String lastName = profile != null ? profile.getLastName() : null;
        Triple contestData = ViewUtils.third(ViewUtils.and(firstName, lastName), fullTimeRecord);
        if (contestData != null) {
            ViewUtils.let(contestData, new ContestEmailFunction(view));
        }
    }
    
    public final void handleContestClick(@org.jetbrains.annotations.Nullable()
    java.lang.String subject, @org.jetbrains.annotations.Nullable()
    java.lang.String body, @org.jetbrains.annotations.Nullable()
    java.lang.String email, @org.jetbrains.annotations.Nullable()
    java.lang.String interimEmail) {
        Analytics.logEvent(AnalyticsEvent.TIME_RECORD_CONTEST);
        getNavigator().sendEmail(subject, body, email, interimEmail);
    }
    
    public final void onRetryClick() {
        getFullTimeRecordById();
    }
    
    public final void onOnShowTimePicker(int position) {
        this.dayClickedPosition = position;
        FullTimeRecord fullTimeRecord = this.fullTimeRecord;
        if (fullTimeRecord != null) {
            List<TimeRecordDay> days = fullTimeRecord.getDays();
            if (days != null) {
                SimpleHour userHour = days.get(position).getUserHour();
                int hour = userHour != null ? userHour.getHour() : 7;
                int minute = userHour != null ? userHour.getMinute() : 0;
                view.showTimePicker(hour, minute, getDataManagerAccessor().isTimeEditionEnabled());
            }
        }
    }
    
    public final void onUpdateRecordDay(int hourOfDay, int minute) {
        tmpUserHour.setHour(hourOfDay);
        tmpUserHour.setMinute(minute);
    }
    
    public final void onOkDialogClick() {
        SimpleHour userHour = new SimpleHour();
        userHour.setHour(tmpUserHour.getHour());
        userHour.setMinute(tmpUserHour.getMinute());
        FullTimeRecord fullTimeRecord = this.fullTimeRecord;
        if (fullTimeRecord != null) {
            List<TimeRecordDay> days = fullTimeRecord.getDays();
            if (days != null) {
                TimeRecordDay day = days.get(dayClickedPosition);
                if (day != null) {
                    day.setUserHour(userHour);
                }
            }
        }
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.util.List<com.midevio.worker.data.model.TimeRecordDay> getDays() {
        FullTimeRecord fullTimeRecord = this.fullTimeRecord;
        return fullTimeRecord != null ? fullTimeRecord.getDays() : null;
    }
    
    private final boolean isUserOrMidevioRecordsEmpty(java.util.List<TimeRecordDay> days, boolean isUserRecords) {
        if (days != null) {
            for (TimeRecordDay day : days) {
                SimpleHour userHour = day.getUserHour();
                SimpleHour midevioHour = day.getMidevioHour();
                if (isUserRecords && userHour != null || !isUserRecords && midevioHour != null) {
                    return false;
                }
            }
        }
        return true;
    }
    
    public TimeRecordDetailPresenter(@org.jetbrains.annotations.NotNull()
    com.midevio.worker.module.timerecord.detail.TimeRecordDetailView view) {
        super();
        this.view = view;
        this.tmpUserHour = new SimpleHour();
    }
}
