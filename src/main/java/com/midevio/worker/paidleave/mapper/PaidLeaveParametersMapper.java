/*
 * Turns the server's start and end date boundaries for paid leave into a PaidLeaveBoundaries pair
 * of SimpleDate values. Each date is parsed with the shared server date parser.
 */
package com.midevio.worker.paidleave.mapper;

import androidx.annotation.NonNull;

import com.midevio.worker.data.model.PaidLeaveBoundaries;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.EPaidLeaveParametersResponse;
import com.midevio.worker.util.Utils;

public final class PaidLeaveParametersMapper {
    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final PaidLeaveBoundaries mapParameters(@NonNull EPaidLeaveParametersResponse ePaidLeaveParametersResponse) {
            // Each boundary is parsed on its own. A null string leaves that side null while the
            // other is still set, so either bound can be absent.
            String minDate = ePaidLeaveParametersResponse.getStartDateBoundary();
            SimpleDate minSimpleDate = null;
            if(minDate != null) {
                minSimpleDate = Utils.fromServerDateToSimpleDate(minDate);
            }
            String maxDate = ePaidLeaveParametersResponse.getEndDateBoundary();
            SimpleDate maxSimpleDate = null;
            if (maxDate != null) {
        		maxSimpleDate = Utils.fromServerDateToSimpleDate(maxDate);
        	}
            return new PaidLeaveBoundaries(minSimpleDate, maxSimpleDate);
        }
    }
    public static final PaidLeaveParametersMapper.Companion Companion = new PaidLeaveParametersMapper.Companion();
}
