/*
 * Turns a counters response into a pair of the balance model and its branch code. mapCounters
 * reads only the first response and hands its counter list to sumCounters, which picks amounts by
 * label. It then wraps the resulting balance together with the response's request-enabled flag.
 */
package com.midevio.worker.paidleave.mapper;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midevio.worker.data.model.PaidLeaveBalance;
import com.midevio.worker.data.model.PaidLeaveCounters;
import com.midevio.worker.network.paidleave.model.CounterResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.EPaidLeaveCountersResponse;
import com.midevio.worker.misc.exception.NotFoundException;

import java.util.ArrayList;

public final class PaidLeaveCounterMapper {

    public static final class Companion {
        private Companion() {
        }

        /**
         * Amounts are set, not added: each recognised label overwrites the field it maps to. For
         * labels N=12.5 then N=3, the current amount ends as 3. Null and unknown labels are
         * skipped, and fields whose label never appears keep the value the balance was built with.
         */
        private final PaidLeaveBalance sumCounters(@NonNull ArrayList<CounterResponse> eCounterResponses) {
            PaidLeaveBalance newEntry = new PaidLeaveBalance(0.0, 0.0, 0.0, 7, null);
            for(CounterResponse current : eCounterResponses) {
                String name = current.getLabel();
                double amount = current.getBalance();
                if(name == null) {
                    continue;
                }
                switch (name) {
                    case "provisional":
                        newEntry.setEstimatedAmount(amount);
                        break;
                    case "N":
                        newEntry.setCurrentAmount(amount);
                        break;
                    case "N+1":
                        newEntry.setIncomingAmount(amount);
                        break;
                }
            }
            return newEntry;
        }

        private final PaidLeaveCounters createCounter(PaidLeaveBalance eCountedPaidLeave, boolean enableRequest) {
            return new PaidLeaveCounters(eCountedPaidLeave, enableRequest);
        }
        @Nullable
        public final Pair<PaidLeaveCounters, String> mapCounters(@NonNull ArrayList<EPaidLeaveCountersResponse> ePaidLeaveCountersResponses) throws NotFoundException {
            // An empty list yields null instead of a pair, so callers must handle that case.
            if(ePaidLeaveCountersResponses.size() == 0) {
                return null;
            }
            // Only the first response is read; any further entries are ignored.
            EPaidLeaveCountersResponse eCountersResponse = ePaidLeaveCountersResponses.get(0);
            String agencyCode = eCountersResponse.getBranchCode();
            ArrayList<CounterResponse> eCountedResponses = eCountersResponse.getCounters();
            boolean activateRequest = eCountersResponse.isEnablePaidLeaveRequest();
            // A missing counter list is reported as NotFoundException rather than turned into an
            // empty balance.
            if(eCountedResponses == null) {
                throw new NotFoundException();
            }
            PaidLeaveBalance eCountedPaidLeave = sumCounters(eCountedResponses);
            PaidLeaveCounters ePaidLeaveCounters = createCounter(eCountedPaidLeave, activateRequest);
            return new Pair<>(ePaidLeaveCounters, agencyCode);
        }
    }

    public static final PaidLeaveCounterMapper.Companion Companion = new PaidLeaveCounterMapper.Companion();


}
