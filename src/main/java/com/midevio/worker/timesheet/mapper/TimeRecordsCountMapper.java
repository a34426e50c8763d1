package com.midevio.worker.timesheet.mapper;

import com.midevio.worker.timerecord.response.ETimeRecordsCountResponse;

import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/associatetimesheetfacadeapi/mapper/TimeRecordsCountMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class TimeRecordsCountMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
            super();
        }

        public final int toRecordsCount(ETimeRecordsCountResponse eTimeRecordsCountResponse) {
            Integer toValidate = eTimeRecordsCountResponse.getToValidate();
            return toValidate != null ? toValidate.intValue() : 0;
        }
    }
}
