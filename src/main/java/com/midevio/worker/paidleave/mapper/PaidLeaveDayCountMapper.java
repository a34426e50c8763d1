/*
 * Copies the day count, message code and message label of a check-request response into the day
 * count model, unchanged and in that order.
 */
package com.midevio.worker.paidleave.mapper;

import androidx.annotation.NonNull;

import com.midevio.worker.data.model.PaidLeaveDayCount;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.ECheckRequestResponse;

public final class PaidLeaveDayCountMapper {

    public static final class Companion {
        private Companion() {
        }

        public final PaidLeaveDayCount mapDayCount(@NonNull ECheckRequestResponse eCheckRequestResponse) {
        	return new PaidLeaveDayCount(eCheckRequestResponse.getDayCount(), eCheckRequestResponse.getMessageCode(), eCheckRequestResponse.getMessageLabel());
        }
    }

    public static final PaidLeaveDayCountMapper.Companion Companion = new PaidLeaveDayCountMapper.Companion();

}
