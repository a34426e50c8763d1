package com.midevio.worker.timesheet.mapper;

import com.midevio.worker.data.model.ProcessingStatus;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TimeRecord;
import com.midevio.worker.timerecord.response.TimeRecordResponse;
import com.midevio.worker.util.Utils;
import com.midevio.worker.utils.TimeRecordsUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/associatetimesheetfacadeapi/mapper/TimeRecordsMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class TimeRecordsMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
            super();
        }

        public final List<TimeRecord> toRecordList(java.util.ArrayList<TimeRecordResponse> recordList) {
            List<TimeRecord> records;
            if (recordList != null) {
                records = new ArrayList<>(recordList.size());
                for (TimeRecordResponse timeRecordResponse : recordList) {
                    String id = timeRecordResponse.getId();
                    if (id == null) {
                        throw new IllegalArgumentException();
                    }
                    String clientName = timeRecordResponse.getCustomerName();
                    String jobName = timeRecordResponse.getQualification();
                    String startDate = timeRecordResponse.getStartDate();
                    SimpleDate simpleStartDate = startDate != null ? Utils.fromServerDateToSimpleDate(startDate) : null;
                    String endDate = timeRecordResponse.getEndDate();
                    SimpleDate simpleEndDate = endDate != null ? Utils.fromServerDateToSimpleDate(endDate) : null;
                    ProcessingStatus status = TimeRecordsUtils.INSTANCE.getTimeRecordStatusFromETimeRecordResponse(timeRecordResponse);
                    String workerLabel = timeRecordResponse.getAssociateLabel();
                    String midevioLabel = timeRecordResponse.getBranchLabel();
                    records.add(new TimeRecord(id, clientName, jobName, simpleStartDate, simpleEndDate, status, workerLabel, midevioLabel));
                }
            } else {
                records = CollectionsKt.emptyList();
            }
            return records;
        }
    }
}
