package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.Deposit;
import com.midevio.worker.data.model.RequestStatus;
import com.midevio.worker.data.provider.network.common.dto.DepositListResponse;
import com.midevio.worker.util.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/DepositsMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class DepositsMapper {
    public static final DepositsMapper.Companion companion = new DepositsMapper.Companion();
    
    public DepositsMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        private final Deposit fromDto(DepositListResponse.DepositDto dto) {
            String creationDate = Utils.getDateWithFormat(Utils.fromServerDate(dto.getCreationDate(), Utils.FormatDate.DATE_6)
                    .getTime(), Utils.FormatDate.DATE_2);
            int id = dto.getId();
            RequestStatus status = null;
            for (RequestStatus candidate : RequestStatus.values()) {
                if (status == null && candidate.getCode() == dto.getStatus()) status = candidate;
            }
            String label = dto.getLabel();
            int amount = dto.getAmount();
            int requestedAmount = dto.getRequestedAmount();
            int month = dto.getMonth();
            int agencyId = dto.getAgencyId();
            int year = dto.getYear();
            String paymentDate = dto.getPaymentDate();
            String formattedPaymentDate = paymentDate != null
                    ? Utils.getDateWithFormat(Utils.fromServerDate(paymentDate, Utils.FormatDate.DATE_6),
                    Utils.FormatDate.DATE_2) : null;
            return new Deposit(creationDate, requestedAmount, status, label, agencyId, month, year, amount, 0,
                    formattedPaymentDate);
        }
        
        public final List<Deposit> fromDtoList(DepositListResponse eDeposits) {
            ArrayList<DepositListResponse.DepositDto> dtos = eDeposits.getDeposits();
            List<Deposit> deposits;
            if (dtos != null) {
                List<DepositListResponse.DepositDto> nonNullDtos = CollectionsKt.filterNotNull(dtos);
                deposits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullDtos, 10));
                for (DepositListResponse.DepositDto dto : nonNullDtos) {
                    deposits.add(DepositsMapper.companion.fromDto(dto));
                }
                return deposits;
            }
            deposits = CollectionsKt.emptyList();
            return deposits;
        }
    }
}
