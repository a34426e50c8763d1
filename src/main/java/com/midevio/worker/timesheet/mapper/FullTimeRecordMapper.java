package com.midevio.worker.timesheet.mapper;

import com.midevio.worker.data.model.FullTimeRecord;
import com.midevio.worker.data.model.ProcessingStatus;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.SimpleHour;
import com.midevio.worker.data.model.TimeRecordAction;
import com.midevio.worker.data.model.TimeRecordDay;
import com.midevio.worker.timerecord.response.FullTimeRecordResponse;
import com.midevio.worker.timerecord.response.TimeRecordData;
import com.midevio.worker.timerecord.response.TimeRecordHours;
import com.midevio.worker.timerecord.response.TimeRecordResponse;
import com.midevio.worker.timerecord.response.TimeRecordTotal;
import com.midevio.worker.util.Utils;
import com.midevio.worker.utils.TimeRecordsUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/associatetimesheetfacadeapi/mapper/FullTimeRecordMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class FullTimeRecordMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
            super();
        }

        public final FullTimeRecord toFullTimeRecord(FullTimeRecordResponse response) {
            if (response != null) {
                TimeRecordData timeRecordData = response.getTimesheetData();
                if (timeRecordData != null) {
                    TimeRecordResponse summarizedTimesheet = timeRecordData.getSummarizedTimesheet();
                    TimeRecordHours hours = timeRecordData.getHours();
                    if (summarizedTimesheet != null) {
                        if (hours != null) {
                            String earningCode = hours.getEarningCode();
                            java.util.ArrayList<com.midevio.worker.timerecord.response.TimeRecordDay> days = hours.getDaysDetail();
                            TimeRecordTotal total = hours.getTotal();
                            String id = summarizedTimesheet.getId();
                            if (id == null) {
                                throw new IllegalArgumentException();
                            }
                            String clientName = summarizedTimesheet.getCustomerName();
                            String jobName = summarizedTimesheet.getQualification();
                            String startDate = summarizedTimesheet.getStartDate();
                            SimpleDate simpleStartDate = startDate != null ? Utils.fromServerDateToSimpleDate(startDate) : null;
                            String endDate = summarizedTimesheet.getEndDate();
                            SimpleDate simpleDate = endDate != null ? Utils.fromServerDateToSimpleDate(endDate) : null;
                            ProcessingStatus status = TimeRecordsUtils.INSTANCE.getTimeRecordStatusFromETimeRecordResponse(summarizedTimesheet);
                            String workerLabel = summarizedTimesheet.getAssociateLabel();
                            String midevioLabel = summarizedTimesheet.getBranchLabel();
                            String act = response.getActions();
                            TimeRecordAction action = act != null ? TimeRecordAction.Companion.fromKey(act) : null;
                            boolean isFixedPrice = summarizedTimesheet.isFixedPrice();
                            String branchCode = summarizedTimesheet.getBranchCode();
                            String branchName = summarizedTimesheet.getBranchName();
                            String contractNumber = summarizedTimesheet.getContractNumber();
                            String payrollContactNumber = response.getPayrollContact();
                            FullTimeRecord fullTimeRecord = new FullTimeRecord(id, clientName, jobName, simpleStartDate, simpleDate, status, workerLabel, midevioLabel, action, null, null, earningCode, null, isFixedPrice, payrollContactNumber, branchCode, branchName, contractNumber, 5632, null);
                            fullTimeRecord.setClientName(summarizedTimesheet.getCustomerName());
                            fullTimeRecord.setJobName(summarizedTimesheet.getQualification());
                            String startingDate = summarizedTimesheet.getStartDate();
                            fullTimeRecord.setStartDate(startingDate != null ? Utils.fromServerDateToSimpleDate(startingDate) : null);
                            endDate = summarizedTimesheet.getEndDate();
                            fullTimeRecord.setEndDate(endDate != null ? Utils.fromServerDateToSimpleDate(endDate) : null);
                            fullTimeRecord.setStatus(TimeRecordsUtils.INSTANCE.getTimeRecordStatusFromETimeRecordResponse(summarizedTimesheet));
                            fullTimeRecord.setWorkerStatusLabel(summarizedTimesheet.getAssociateLabel());
                            fullTimeRecord.setMidevioStatusLabel(summarizedTimesheet.getBranchLabel());
                            if (total != null) {
                                fullTimeRecord.setMidevioHoursTotal(total.getValidatedValue());
                                fullTimeRecord.setUserHoursTotal(total.getAssociateValue());
                            }
                            if (days != null) {
                                fullTimeRecord.setDays(toRecordModels(days, summarizedTimesheet.getContractRealEndDate()));
                            }
                            return fullTimeRecord;
                        }
                        return null;
                    }
                    return null;
                }
            }
            return null;
        }

        private final List<TimeRecordDay> toRecordModels(java.util.ArrayList<com.midevio.worker.timerecord.response.TimeRecordDay> timeRecordDays,
                String jobRealEndDate) {
            java.util.ArrayList source = timeRecordDays;
            java.util.Collection destination = (java.util.Collection) (new ArrayList(source.size()));
            for (Object item : source) {
                com.midevio.worker.timerecord.response.TimeRecordDay it = (com.midevio.worker.timerecord.response.TimeRecordDay) item;
                String dateString = it.getDate();
                SimpleDate date = dateString != null ? Utils.fromServerDateToSimpleDate(dateString)
                        : null;
                String hoursString = it.getValidatedValue();
                SimpleHour midevioClaim = hoursString != null ? Utils.INSTANCE.fromServerHoursToSimpleHour(hoursString)
                        : null;
                hoursString = it.getAssociateValue();
                SimpleHour userClaim = hoursString != null ? Utils.INSTANCE.fromServerHoursToSimpleHour(hoursString)
                        : null;
                boolean editable = Intrinsics.areEqual("write", it.getAccessRights());
                TimeRecordDay timeRecordDay = new TimeRecordDay(date, userClaim, midevioClaim, editable, false, 16, null);
                if (jobRealEndDate != null && it.getDate() != null) {
                    timeRecordDay.setJobLastDay(Utils.INSTANCE.stringDateEquals(jobRealEndDate, it.getDate(), Utils.FormatDate.DATE_4));
                }
                destination.add(timeRecordDay);
            }
            return (List) destination;
        }
    }
}
