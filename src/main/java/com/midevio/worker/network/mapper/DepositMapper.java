package com.midevio.worker.network.mapper;

import com.midevio.worker.data.provider.network.common.dto.BodyDeposit;
import com.midevio.worker.util.Utils;

import java.util.Calendar;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/EDepositMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class DepositMapper {
    @org.jetbrains.annotations.NotNull()
    public static final com.midevio.worker.network.mapper.DepositMapper.Companion companion = new Companion();
    
    public DepositMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.provider.network.common.dto.BodyDeposit buildDeposit(@org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.model.Branch branch, int advanceMethod, @org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.model.RequestStatus requestAdvanceStatus) {
            String code = branch.getCandidateID();
            int id = branch.getBranchCode();
            Calendar instance = Calendar.getInstance();
            String date = Utils.getDateWithFormat(instance.getTime(), Utils.FormatDate.DATE_6);
            int statusCode = requestAdvanceStatus.getCode();
            int agencyId = branch.getPayYear();
            int companyId = branch.getPayMonth();
            int employeeId = branch.getPaymentType();
            BodyDeposit deposit = new BodyDeposit(code, id, date, advanceMethod, statusCode, agencyId, companyId, employeeId);
            deposit.setBuId(BuMapper.companion.defaultBu().getBuId());
            return deposit;
        }
    }
}
