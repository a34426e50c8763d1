package com.midevio.worker.module.timerecord.detail;

import com.midevio.worker.data.model.FullTimeRecord;
import com.midevio.worker.data.model.ProcessingStatus;
import com.midevio.worker.data.model.TimeRecordDay;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

/**
 * One time record: its period, its state-specific texts and its days. The boolean pairs of the
 * show*Record methods tell whether the user's hours, then the agency's hours, are all empty.
 */
public interface TimeRecordDetailView extends BaseView {

    void showLoading(boolean show);

    void showRetry(boolean show);

    void showEditableMode();

    void showReadOnlyMode();

    void showPeriod(String period);

    void showTimeRecord(FullTimeRecord fullTimeRecord);

    void showOpenRecord(FullTimeRecord fullTimeRecord, boolean timeEditionEnabled);

    void showToSubmitRecord(FullTimeRecord fullTimeRecord, boolean timeEditionEnabled);

    void showProcessingSubmittedRecord(FullTimeRecord fullTimeRecord, boolean isUserRecordsEmpty, boolean timeEditionEnabled);

    void showProcessingRecord(FullTimeRecord fullTimeRecord, boolean isUserRecordsEmpty, boolean isMidevioRecordsEmpty);

    void showValidatedSubmittedRecord(FullTimeRecord fullTimeRecord, boolean isUserRecordsEmpty, boolean isMidevioRecordsEmpty);

    void showValidatedRecord(FullTimeRecord fullTimeRecord, boolean isUserRecordsEmpty, boolean isMidevioRecordsEmpty);

    void showConflictRecord(FullTimeRecord fullTimeRecord, boolean isUserRecordsEmpty, boolean isMidevioRecordsEmpty, boolean isConflict, boolean contestEnabled);

    void showDays(ProcessingStatus status, List<TimeRecordDay> days, boolean timeEditionEnabled);

    /**
     * Editable tells whether the picked time may be kept.
     */
    void showTimePicker(int hour, int minute, boolean editable);

    /**
     * Builds the subject and body of the contest mail, then hands them back to the presenter.
     */
    void prepareContestEmail(String firstName, String lastName, FullTimeRecord fullTimeRecord);
}
