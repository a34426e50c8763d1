package com.midevio.worker.module.timerecord.submission;

import com.midevio.worker.data.model.TimeRecord;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public interface TimeRecordsSubmissionView extends BaseView {

    void toggleLoading(boolean show);

    void displayEmptyToSubmitTimeRecords();

    void displayMaintenanceError();

    void fillListOfTimeRecords(List<TimeRecord> timeRecords);

    /**
     * position is the row of the record just submitted.
     */
    void removeTimeRecord(int position);

    /**
     * position is the row of the record just saved.
     */
    void blinkTimeRecord(int position);

    void displayError();
}
