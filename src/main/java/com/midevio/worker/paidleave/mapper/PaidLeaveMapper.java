/*
 * Converts paid leave responses from the network into Leave models. mapCalendar sorts a list of
 * calendar days and groups runs of days into leaves: initLeave opens a leave from its first day,
 * and closeLeave sets the end date and slot from its last day. mapLeave builds one fully populated
 * paid leave from a detailed response, adding a PaidLeaveData block with dates, comments and a day
 * count. Both paths share mapPaidLeaveStatus to translate status strings, and both use the server
 * date parser for every date.
 */
package com.midevio.worker.paidleave.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midevio.worker.data.model.Leave;
import com.midevio.worker.data.model.LeaveType;
import com.midevio.worker.data.model.PaidLeaveData;
import com.midevio.worker.data.model.ApprovalStatus;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TimeSlot;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.ECalendarResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.ECommentDetailsResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.EPaidLeaveResponse;
import com.midevio.worker.util.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaidLeaveMapper {
    public static final class Companion {

        /**
         * Status strings as sent by the server. They must match exactly, since the switch in
         * mapPaidLeaveStatus compares them case-sensitively.
         */
        private static final String REQUESTED_STATUS = "requested";
        private static final String VALIDATED_STATUS = "validated";
        private static final String PAYROLL_VALIDATED_STATUS = "payroll_validated";
        private static final String REFUSED_STATUS = "refused";
        private static final String CANCELLATION_STATUS = "cancelation_requested";

        private Companion() {
        }

        // Consecutive days sharing an id are merged into one leave; days without id become a leave of their own.
        @NonNull
        private final List<Leave> mapCalendarInfoToLeaves(@NonNull ArrayList<ECalendarResponse> eCalendarResponses) {
            // Sorting happens in place, so the caller's list is reordered. Dates compare as
            // strings, with null dates first.
            if (eCalendarResponses.size() > 1) {
                CollectionsKt.sortWith(eCalendarResponses, new Comparator<ECalendarResponse>() {
                    @Override
                    public final int compare(ECalendarResponse first, ECalendarResponse second) {
                        return ComparisonsKt.compareValues(first.getDate(), second.getDate());
                    }
                });
            }
            Leave currentLeave = null;
            ECalendarResponse previous = null;
            List<Leave> leaves = new ArrayList<>();
            // Example, with days sorted as D1 id A, D2 no id, D3 id A: D1 opens leave A, D2
            // becomes its own one-day leave and is added at once, and D3 extends A. A is closed on
            // D3 after the loop, giving [D2, A from D1 to D3]. The result is therefore not
            // strictly ordered by start date.
            for(ECalendarResponse current : eCalendarResponses) {
				String id = current.getId();
				// Days without an id are opened and closed on the same day and never touch
				// previous or currentLeave. They therefore do not split a run of days that share
				// an id.
				if(id == null) {
					ECalendarResponse eCalendarResponse = current;
					Leave bankHoliday = initLeave(eCalendarResponse);
                    closeLeave(bankHoliday, current);
					leaves.add(bankHoliday);
					continue;
				}
				// When the id differs from the one the open leave started with, that leave ends on
				// the previous day, not the current one. A new leave is then started below.
				if(currentLeave != null && previous != null && (previous.getId() == null || !Intrinsics.areEqual(current.getId(), currentLeave.getId()))) {
				    ECalendarResponse eCalendarResponse = previous;
					closeLeave(currentLeave, eCalendarResponse);
					leaves.add(currentLeave);
					currentLeave = null;
				}
				if(currentLeave == null) {
					ECalendarResponse eCalendarResponse = current;
					currentLeave = initLeave(eCalendarResponse);
				}
				// previous only ever holds days that have an id.
				previous = current;
            }
            // The last open leave is closed only here, so without this step the final run of days
            // would be dropped.
            if(currentLeave != null && previous != null) {
                closeLeave(currentLeave, previous);
				leaves.add(currentLeave);
            }
            return leaves;
        }
        @NonNull
        private final List<String> mapPaidLeaveComment(@Nullable final ArrayList<ECommentDetailsResponse> eCommentDetailsResponses) {
            List<String> comment;
            // Entries whose comment is null are skipped, and a null list gives a read-only empty
            // list.
            if(eCommentDetailsResponses != null) {
                comment = new ArrayList();
                for(ECommentDetailsResponse current : eCommentDetailsResponses) {
                    String currentComment = current.getComment();
                    if(currentComment != null) {
                        comment.add(currentComment);
                    }

                }
            } else {
                comment = CollectionsKt.emptyList();
            }
            return comment;
        }
        @Nullable
        private final ApprovalStatus mapPaidLeaveStatus(@Nullable String status) {
            // Both validated statuses collapse to VALIDATED, and a pending cancellation counts as
            // AWAITING_APPROVAL. A null or unrecognised status returns null, so the Leave gets no
            // status.
            if(status != null) {
                switch (status) {
                    case REQUESTED_STATUS:
                        return ApprovalStatus.AWAITING_APPROVAL;
                    case VALIDATED_STATUS:
                        return ApprovalStatus.VALIDATED;
                    case PAYROLL_VALIDATED_STATUS:
                        return ApprovalStatus.VALIDATED;
                    case REFUSED_STATUS:
                        return ApprovalStatus.REJECTED;
                    case CANCELLATION_STATUS:
                        return ApprovalStatus.AWAITING_APPROVAL;
                }
            }
            return null;
        }
        private final Leave initLeave(ECalendarResponse eCalendarResponse) {
            String id = eCalendarResponse.getId();
            String startDate = eCalendarResponse.getDate();
            SimpleDate simpleStartDate = null;
            if(startDate != null) {
                simpleStartDate = Utils.fromServerDateToSimpleDate(startDate);
            }
            // When fromKey gives null, the start falls back to AM. closeLeave uses PM for the end,
            // so such a day covers both halves.
            TimeSlot startDateTimeSlot = TimeSlot.Companion.fromKey(eCalendarResponse.getHalfdayType());
            if(startDateTimeSlot == null) {
                startDateTimeSlot = TimeSlot.AM;
            }
            LeaveType leaveType = null;
            String type = eCalendarResponse.getType();
            if(type != null) {
                leaveType = LeaveType.companion.findByKey(type);
            }
            ApprovalStatus status = mapPaidLeaveStatus(eCalendarResponse.getStatus());
            // End date and end slot are left empty here and are filled in later by closeLeave.
            // Null is passed for the data, so calendar leaves carry no PaidLeaveData.
            return new Leave(id, simpleStartDate, startDateTimeSlot, null, null, leaveType, status, null, 24, null);
        }

        /**
         * Mutates the given leave, which must already have been created by initLeave. It is called
         * with the last day of a run.
         */
        private final void closeLeave(Leave leave, @NonNull ECalendarResponse eCalendarResponse) {
            String endDateRaw = eCalendarResponse.getDate();
            SimpleDate simpleEndDate = null;
            if(endDateRaw != null) {
                simpleEndDate = Utils.fromServerDateToSimpleDate(endDateRaw);
            }
            leave.setEndDate(simpleEndDate);
            TimeSlot leaveHalf = TimeSlot.Companion.fromKey(eCalendarResponse.getHalfdayType());
            if(leaveHalf == null) {
                leaveHalf = TimeSlot.PM;
            }
            leave.setEndDateTimeSlot(leaveHalf);
        }

        @NonNull
        public final List<Leave> mapCalendar(@Nullable ArrayList<ECalendarResponse> eCalendarResponses) {
            List<Leave> leaves;
            // A null list maps to a read-only empty list instead of an error.
            if(eCalendarResponses == null) {
                leaves = CollectionsKt.emptyList();
            } else {
                leaves = mapCalendarInfoToLeaves(eCalendarResponses);
            }
            return leaves;
        }

        @NonNull
        public final Leave mapLeave(@NonNull EPaidLeaveResponse ePaidLeaveResponse) {
            String id = ePaidLeaveResponse.getId();
            String startDate = ePaidLeaveResponse.getStartDate();
            SimpleDate simpleStartDate = null;
            if(startDate != null) {
                simpleStartDate = Utils.fromServerDateToSimpleDate(startDate);
            }
            // Unlike the calendar path, slots are not defaulted here: if fromKey gives null, the
            // leave keeps a null slot.
            TimeSlot startDateTimeSlot = TimeSlot.Companion.fromKey(ePaidLeaveResponse.getStartDateType());
            SimpleDate simpleEndDate = null;
            String endDate = ePaidLeaveResponse.getEndDate();
            if(endDate != null) {
                simpleEndDate = Utils.fromServerDateToSimpleDate(endDate);
            }
            TimeSlot endDateTimeSlot = TimeSlot.Companion.fromKey(ePaidLeaveResponse.getEndDateType());
            ApprovalStatus status = mapPaidLeaveStatus(ePaidLeaveResponse.getStatus());
            String statusLabel = ePaidLeaveResponse.getStatusLabel();
            SimpleDate simpleRequestDate = null;
            String requestDate = ePaidLeaveResponse.getRequestDate();
            if(requestDate != null) {
                simpleRequestDate = Utils.fromServerDateToSimpleDate(requestDate);
            }
            SimpleDate simpleValidationDate = null;
            String validationDate = ePaidLeaveResponse.getValidationDate();
            if(validationDate != null) {
                simpleValidationDate = Utils.fromServerDateToSimpleDate(validationDate);
            }
            boolean isCancellable = ePaidLeaveResponse.isCancellable();
            SimpleDate simpleCancellationDate = null;
            String cancellationDate = ePaidLeaveResponse.getCancellationRequestDate();
            if(cancellationDate != null) {
                simpleCancellationDate = Utils.fromServerDateToSimpleDate(cancellationDate);
            }
            List<String> comment = mapPaidLeaveComment(ePaidLeaveResponse.getCommentDetails());
            // The validated day count wins when present. Otherwise the requested count is used,
            // and that may itself be null.
            Double dayCount = ePaidLeaveResponse.getValidatedDaysCount();
            if(dayCount == null) {
                dayCount = ePaidLeaveResponse.getRequestedDaysCount();
            }
            PaidLeaveData data = new PaidLeaveData(statusLabel, simpleRequestDate, simpleValidationDate, isCancellable, simpleCancellationDate, comment, dayCount);
            // Every leave from this path is typed PAID_LEAVE; no type is read from the response.
            LeaveType leaveType = LeaveType.PAID_LEAVE;
            return new Leave(id, simpleStartDate, startDateTimeSlot, simpleEndDate, endDateTimeSlot, leaveType, status, data);
        }
    }

    public static final PaidLeaveMapper.Companion Companion = new PaidLeaveMapper.Companion();
}
