/*
 * Loads the time records that are waiting for submission and picks what the view shows: the list,
 * an empty state, a maintenance error or a general error. handleFeatureConfiguration and
 * clearAuthorization both start the load, which runs as a chain of asynchronous calls tied to the
 * presenter by autoDispose. Each success or error callback picks the next step. The timeRecords
 * field holds the list most recently accepted, and deep-link checks and position lookups search
 * it, so each step assigns it before it fills the view.
 */
package com.midevio.worker.module.timerecord.submission;

import com.midevio.worker.data.model.TimeRecord;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.module.timerecord.DeepLinkState;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class TimeRecordsSubmissionPresenter extends BasePresenter {

    private final TimeRecordsSubmissionView view;
    /**
     * Starts empty, so lookups before any load return false or -1.
     */
    private List<TimeRecord> timeRecords = CollectionsKt.emptyList();

    public TimeRecordsSubmissionPresenter(TimeRecordsSubmissionView view) {
        this.view = view;
    }

    // Loads the previous records first; on failure falls back to the new ones.
    private void handleRights() {
        view.toggleLoading(true);
        autoDispose(getDataManagerAccessor().getPreviousToSubmitTimeRecords(), result -> handlePreviousToSubmitTimeRecordsSuccess(result), error -> getNewToSubmitTimeRecords());
    }

    private void getPreviousToSubmitTimeRecords() {
        // Fetches the current records. On failure, the previous records already stored in
        // timeRecords are shown.
        autoDispose(getDataManagerAccessor().getCurrentToSubmitTimeRecords(), timeRecords -> handleNewToSubmitTimeRecordsSuccess(timeRecords), error -> handleShowToSubmitTimeRecords());
    }

    private void handleShowToSubmitTimeRecords() {
        if (!timeRecords.isEmpty()) {
            handleMaintenanceCheck();
        } else {
            view.displayEmptyToSubmitTimeRecords();
        }
    }

    // Validates a pending deep link against the loaded records before showing them.
    private void handleMaintenanceCheck() {
        final String deepLinkId = DeepLinkState.INSTANCE.getDeepLinkId();
        if (deepLinkId != null) {
            // The flag is set only when a link is pending; otherwise it is left unchanged.
            DeepLinkState.INSTANCE.setValidated(isIdPresentInTimeRecords(deepLinkId));
        }
        view.fillListOfTimeRecords(timeRecords);
    }

    public void handleFeatureConfiguration() {
        handleRights();
    }

    public void clearAuthorization() {
        handleRights();
    }

    private void handleCurrentToSubmitTimeRecordsSuccess(List<TimeRecord> currentTimeRecords) {
        view.toggleLoading(false);
        // This check runs after a successful fetch, so fetched records are dropped while the
        // service reports itself unavailable.
        if (getDataManagerAccessor().isTimeRecordServiceAvailable()) {
            timeRecords = currentTimeRecords;
            handleShowToSubmitTimeRecords();
        } else {
            view.displayMaintenanceError();
        }
    }

    private void handlePreviousToSubmitTimeRecordsSuccess(List<TimeRecord> previousTimeRecords) {
        view.toggleLoading(false);
        if (getDataManagerAccessor().isTimeRecordServiceAvailable()) {
            timeRecords = previousTimeRecords;
            // Only a non-empty previous list leads on to the current fetch. An empty one ends in
            // the empty state.
            if (!previousTimeRecords.isEmpty()) {
                getPreviousToSubmitTimeRecords();
            } else {
                handleShowToSubmitTimeRecords();
            }
        } else {
            view.displayMaintenanceError();
        }
    }

    private void handleNewToSubmitTimeRecordsSuccess(List<TimeRecord> toDeleteTimeRecordId) {
        deleteTimeRecord(toDeleteTimeRecordId);
    }

    private void handleToDeleteTimeRecordsIdSuccess(List<TimeRecord> toDeleteTimeRecordId) {
        // Reached when the highlighted id can't be loaded. If a removed id is stored, the list is
        // filled, that row is removed with an animation, and the id is cleared so the next load
        // does not remove it again.
        final String deleteTimeRecordId = getDataManagerAccessor().getRemovedTimeRecordId();
        if (deleteTimeRecordId != null) {
            this.timeRecords = toDeleteTimeRecordId;
            handleMaintenanceCheck();
            view.removeTimeRecord(findTimeRecordPosition(deleteTimeRecordId));
            getDataManagerAccessor().clearRemovedTimeRecordId();
        } else {
            // The fetched list is not assigned on this branch, so the list stored earlier is what
            // gets shown.
            handleShowToSubmitTimeRecords();
        }
    }

    private void handleTimeRecordDeleted(String deletedTimeRecordId, List<TimeRecord> timeRecordsToDelete) {
        timeRecords = timeRecordsToDelete;
        handleMaintenanceCheck();
        int i = findTimeRecordPosition(deletedTimeRecordId);
        // A result of -1 means the highlighted id is not among the records, so no row blinks.
        if (i != -1) {
            view.blinkTimeRecord(i);
        }
    }

    private void deleteTimeRecord(List<TimeRecord> timeRecordsToDelete) {
        autoDispose(getDataManagerAccessor().getHighlightedTimeRecordId(), idDeleted -> handleTimeRecordDeleted(idDeleted, timeRecordsToDelete), error -> handleToDeleteTimeRecordsIdSuccess(timeRecordsToDelete));
    }

    private void handleNewToSubmitTimeRecordsError(Throwable e) {
        Timber.e(e);
        view.toggleLoading(false);
        view.displayError();
    }

    private void getNewToSubmitTimeRecords() {
        view.toggleLoading(true);
        // An error here ends the chain: it is logged, loading is hidden and the general error is
        // shown.
        autoDispose(getDataManagerAccessor().getNewToSubmitTimeRecords(), timeRecords -> handleCurrentToSubmitTimeRecordsSuccess(timeRecords), throwable -> handleNewToSubmitTimeRecordsError(throwable));
    }

    private boolean isIdPresentInTimeRecords(String timeRecordId) {
        for (TimeRecord item : this.timeRecords) {
            if (Objects.equals(item.getId(), timeRecordId)) {
                return true;
            }
        }
        return false;
    }

    private int findTimeRecordPosition(String timeRecordId) {
        // Returns the first index with a matching id. Objects.equals also matches two null ids.
        for (int i = 0; i < timeRecords.size(); i++) {
            if (Objects.equals(timeRecords.get(i).getId(), timeRecordId)) {
                return i;
            }
        }
        return -1;
    }

    public void onSubmitTimeRecordElementClick(TimeRecord timeRecord) {
        getNavigator().openTimeRecordSubmission(timeRecord.getId());
    }
}
