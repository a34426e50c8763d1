package com.midevio.worker.associatetimesheet.api;

import com.midevio.worker.data.model.FullTimeRecord;
import com.midevio.worker.data.model.TimeRecord;
import com.midevio.worker.timesheet.mapper.ETimeRecordUpdateBodyMapper;
import com.midevio.worker.timesheet.mapper.FullTimeRecordMapper;
import com.midevio.worker.timesheet.mapper.TimeRecordsCountMapper;
import com.midevio.worker.timesheet.mapper.TimeRecordsMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Provider of the time-sheet facade.
 */
public final class TimeRecordProvider extends BaseNetworkProvider {

    @Inject
    public TimeRecordProvider() {
    }

    /**
     * The time records in one status (open, tovalidate, validated, processing or closed).
     */
    public final Observable<List<TimeRecord>> getTimeRecords(String status) {
        return getApiService().getTimeRecords(status).map(response -> TimeRecordsMapper.Companion.toRecordList(response));
    }

    /**
     * How many time records the worker still has to fill in or submit.
     */
    public final Observable<Integer> getTimeRecordsCount() {
        return getApiService().getTimeRecordsCount().map(response -> TimeRecordsCountMapper.Companion.toRecordsCount(response));
    }

    public final Observable<FullTimeRecord> getTimeRecord(String id) {
        return getApiService().getTimeRecord(id).map(response -> FullTimeRecordMapper.Companion.toFullTimeRecord(response));
    }

    /**
     * Saves the hours the worker entered; the record's action decides whether it is also submitted.
     */
    public final Completable updateTimeRecord(FullTimeRecord fullTimeRecord) {
        return getApiService().updateTimeRecord(fullTimeRecord.getId(), ETimeRecordUpdateBodyMapper.Companion.toUpdateBody(fullTimeRecord));
    }
}
