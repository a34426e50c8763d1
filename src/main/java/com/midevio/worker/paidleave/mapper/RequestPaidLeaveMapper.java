/*
 * Builds the body for a new paid leave request from the chosen agency, dates and half-day types.
 * It adds the associate type derived from the user status.
 */
package com.midevio.worker.paidleave.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midevio.worker.data.model.UserStatus;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.ECommentDetailsResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.ERequestPaidLeave;

import java.util.ArrayList;

public final class RequestPaidLeaveMapper {
    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final ERequestPaidLeave buildRequest(@NonNull String agencyCode, @NonNull String startDate, @NonNull String startDateType, @NonNull String endDate, @NonNull String endDateType, @Nullable UserStatus status) {
            String associateType;
            // The assignment inside the condition runs only when status is non-null. A null status
            // or a null key both fall back to an empty string, so associateType is never null.
            if(status == null || (associateType = UserStatus.Companion.toKey(status)) == null) {
                associateType = new String();
            }
            // The comment list is sent empty but mutable.
            ArrayList<ECommentDetailsResponse> comment = new ArrayList();
            return new ERequestPaidLeave(agencyCode, startDate, startDateType, endDate, endDateType, associateType, comment);
        }
    }
	public static final RequestPaidLeaveMapper.Companion Companion = new RequestPaidLeaveMapper.Companion();
}
