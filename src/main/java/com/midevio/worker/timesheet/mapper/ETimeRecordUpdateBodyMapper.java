package com.midevio.worker.timesheet.mapper;

import com.midevio.worker.data.model.FullTimeRecord;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TimeRecordDay;
import com.midevio.worker.timerecord.response.TimeRecordDataBody;
import com.midevio.worker.timerecord.response.TimeRecordDayBody;
import com.midevio.worker.timerecord.response.TimeRecordHoursBody;
import com.midevio.worker.timerecord.response.TimeRecordUpdateBody;
import com.midevio.worker.util.Utils;
import com.midevio.worker.utils.TimeRecordsUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/associatetimesheetfacadeapi/mapper/ETimeRecordUpdateBodyMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class ETimeRecordUpdateBodyMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
            super();
        }

        public final TimeRecordUpdateBody toUpdateBody(FullTimeRecord fullTimeRecord) {
            TimeRecordsUtils.UpdateState updateState = TimeRecordsUtils.INSTANCE.getUpdateState(fullTimeRecord.getStatus(), fullTimeRecord.getAction());
            String state;
            // an unknown state is sent as an empty string
            if (updateState == null || (state = updateState.getValue()) == null) {
                state = "";
            }
            TimeRecordHoursBody hoursBody = toHoursBody(fullTimeRecord.getEarningCode(), fullTimeRecord.getDays());
            TimeRecordDataBody dataBody = new TimeRecordDataBody(state, hoursBody);
            return new TimeRecordUpdateBody(dataBody);
        }

        private final TimeRecordHoursBody toHoursBody(String earningCode, List<TimeRecordDay> days) {
            return new TimeRecordHoursBody(earningCode, toDayBodies(days));
        }

        private final List<TimeRecordDayBody> toDayBodies(List<TimeRecordDay> days) {
            ArrayList<TimeRecordDayBody> dayBodies = null;
            if (days != null) {
                dayBodies = new ArrayList<>(days.size());
                for (TimeRecordDay day : days) {
                    SimpleDate date = day.getDate();
                    String dateString = date != null ? Utils.convertSimpleDateToStringWithFormat(date, Utils.FormatDate.DATE_4) : null;
                    String hours = Utils.convertSimpleHourToString(day.getUserHour(), Utils.FormatHour.H_COLON_MM);
                    dayBodies.add(new TimeRecordDayBody(dateString, hours));
                }
            }
            return dayBodies;
        }
    }
}
