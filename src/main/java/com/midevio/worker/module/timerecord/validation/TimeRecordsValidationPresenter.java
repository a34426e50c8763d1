/*
 * Fetches the validated time records and shows a loading state until the answer comes, then a
 * maintenance message, an empty state or the list. On success it also records in the shared
 * DeepLinkState whether the record a pending deep link points to is one of the validated ones.
 */
package com.midevio.worker.module.timerecord.validation;

import com.midevio.worker.data.model.TimeRecord;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.module.timerecord.DeepLinkState;

import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

/**
 * Drives the list of the validated time records, and tells a pending time-record deep link
 * whether its record is among them.
 */
public final class TimeRecordsValidationPresenter extends BasePresenter {

    private final TimeRecordsValidationView view;

    public TimeRecordsValidationPresenter(TimeRecordsValidationView view) {
        this.view = view;
    }

    public void onViewPrepared() {
        getValidatedTimeRecords();
    }

    public void onRetryClick() {
        getValidatedTimeRecords();
    }

    /**
     * The first load and each retry both go through here, so each one shows loading again and
     * starts a new request.
     */
    private void getValidatedTimeRecords() {
        view.toggleLoading(true);
        autoDispose(getDataManagerAccessor().getValidatedTimeRecords(),
                (Consumer<List<TimeRecord>>) timeRecords -> handleValidatedTimeRecordsSuccess(timeRecords),
                (Consumer<Throwable>) e -> handleValidatedTimeRecordsError(e));
    }

    private void handleValidatedTimeRecordsSuccess(List<TimeRecord> timeRecords) {
        view.toggleLoading(false);
        // Checked only after the request succeeded: when the service is flagged unavailable, the
        // fetched list is not shown and the deep link state is left unchanged.
        if (!getDataManagerAccessor().isTimeRecordServiceAvailable()) {
            view.displayMaintenanceError();
            return;
        }
        String deepLinkId = DeepLinkState.INSTANCE.getDeepLinkId();
        // Only a pending deep link is updated, and before the empty check, so an empty list sets
        // it to false.
        if (deepLinkId != null) {
            DeepLinkState.INSTANCE.setSubmitted(isIdPresentInTimeRecords(deepLinkId, timeRecords));
        }
        if (timeRecords.isEmpty()) {
            view.displayEmptyValidatedTimeRecords();
        } else {
            view.fillListOfTimeRecords(timeRecords);
        }
    }

    private void handleValidatedTimeRecordsError(Throwable e) {
        Timber.e(e);
        view.toggleLoading(false);
        view.displayError();
    }

    private boolean isIdPresentInTimeRecords(String timeRecordId, List<TimeRecord> timeRecords) {
        for (TimeRecord item : timeRecords) {
            // A record whose id is null never matches, since the searched id is non-null here.
            if (Objects.equals(item.getId(), timeRecordId)) {
                return true;
            }
        }
        return false;
    }

    public void onValidatedTimeRecordElementClick(TimeRecord timeRecord) {
        getNavigator().openTimeRecordSubmission(timeRecord.getId());
    }
}
