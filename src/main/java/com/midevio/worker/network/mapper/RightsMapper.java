package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.Rights;
import com.midevio.worker.data.model.UserStatus;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/RightsMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class RightsMapper {
    @org.jetbrains.annotations.NotNull()
    public static final com.midevio.worker.network.mapper.RightsMapper.Companion companion = new Companion();
    
    public RightsMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.model.Rights toRights(@org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.provider.network.common.dto.ERights eRights) {
            Boolean advanceAllowed;
            Boolean contractsAllowed;
            Integer advanceCount;
            Boolean documentsAllowed;
            Boolean perksAllowed;
            Boolean planningAllowed;
            Boolean paymentAllowed;
            Rights rights;
            rights = new Rights(UserStatus.Companion.parse(eRights.getTypeTempName()),
                    (advanceAllowed = eRights.getHasAcceptedPayslip()) != null ? advanceAllowed.booleanValue() : false,
                    eRights.getPayslipId(),
                    (contractsAllowed = eRights.getHasAcceptedElecSign()) != null ? contractsAllowed.booleanValue() : false,
                    (advanceCount = eRights.getEContractsStatusId()) != null ? advanceCount.intValue() : 0,
                    (documentsAllowed = eRights.getHasContacteurEmail()) != null ? documentsAllowed.booleanValue() : false,
                    (perksAllowed = eRights.getHasContacteurTel()) != null ? perksAllowed.booleanValue() : false,
                    (planningAllowed = eRights.getAgencyElecSign()) != null ? planningAllowed.booleanValue() : false,
                    (paymentAllowed = eRights.getAgencyPaySlipId()) != null ? paymentAllowed.booleanValue() : false);
            return rights;
        }
    }
}
