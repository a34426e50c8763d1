/*
 * What TimeRecordsValidationPresenter calls on its screen: a loading toggle, an empty state, a
 * maintenance message, the filled list and a generic error.
 */
package com.midevio.worker.module.timerecord.validation;

import com.midevio.worker.data.model.TimeRecord;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public interface TimeRecordsValidationView extends BaseView {

    void toggleLoading(boolean show);

    void displayEmptyValidatedTimeRecords();

    void displayMaintenanceError();

    void fillListOfTimeRecords(List<TimeRecord> timeRecords);

    void displayError();
}
