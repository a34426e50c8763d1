package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.Contract;
import com.midevio.worker.data.model.ContractStatus;
import com.midevio.worker.data.model.ContractTab;
import com.midevio.worker.data.model.DataModel;
import com.midevio.worker.data.model.FormattedDate;
import com.midevio.worker.data.model.SearchContractsData;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.provider.network.common.dto.ContractResponseDto;
import com.midevio.worker.data.provider.network.common.dto.SearchContractsResponse;
import com.midevio.worker.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/EContractsMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class ContractsMapper {
    @org.jetbrains.annotations.NotNull()
    public static final com.midevio.worker.network.mapper.ContractsMapper.Companion companion = new Companion();
    
    public ContractsMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final int countUnsigned(@org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.provider.network.common.dto.SearchContractsResponse eSearchContractsResponse) {
            ArrayList<ContractStatus> listStatus = new ArrayList<>();
            for (ContractResponseDto contract : eSearchContractsResponse.getContracts()) {
                listStatus.add(ContractsMapper.companion.parseContractStatus(contract.getStatus()));
            }
            Collection<ContractStatus> unsigned = new ArrayList<>();
            for (ContractStatus status : listStatus) {
                if (status == ContractStatus.NOT_SIGNED) {
                    unsigned.add(status);
                }
            }
            return unsigned.size();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.model.SearchContractsData buildSummary(@org.jetbrains.annotations.NotNull()
        java.lang.String method, @org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.provider.network.common.dto.SearchContractsResponse eSearchContractsResponse) {
            return new SearchContractsData(countUnsigned(eSearchContractsResponse), toContractItems(method, eSearchContractsResponse));
        }
        
        /**
         * In history mode, a month header is inserted before the first contract and whenever the month changes.
         */
        @org.jetbrains.annotations.NotNull()
        public final java.util.ArrayList<com.midevio.worker.data.model.DataModel> toContractItems(@org.jetbrains.annotations.NotNull()
        java.lang.String method, @org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.provider.network.common.dto.SearchContractsResponse eSearchContractsResponse) {
            ArrayList<DataModel> list = new ArrayList<>();
            SimpleDate lastDate = null;
            int index = 0;
            for (ContractResponseDto contract : eSearchContractsResponse.getContracts()) {
                SimpleDate date = Utils.fromServerDateToSimpleDate(contract.getContractStartDate());
                if (method.equals(ContractTab.HISTO.getValue())) {
                    if (index == 0 || lastDate == null || date == null || lastDate.getMonth() != date.getMonth() || lastDate.getYear() != date.getYear()) {
                        Calendar calendar = Utils.fromServerDate(contract.getContractStartDate(), Utils.FormatDate.DATE_4);
                        String displayName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.FRENCH);
                        String monthName = displayName;
                        if (!displayName.isEmpty() && Character.isLowerCase(displayName.charAt(0))) {
                            monthName = displayName.substring(0, 1).toUpperCase() + displayName.substring(1);
                        }
                        String header = monthName + " " + calendar.get(Calendar.YEAR);
                        list.add(new FormattedDate(header));
                        lastDate = date;
                    }
                }
                list.add(new Contract(contract.getDocumentId(), contract.getContractId(), contract.getCompanyName(),
                        contract.getTargetName().replace("_", " "),
                        Utils.fromServerDate(contract.getContractStartDate(), Utils.FormatDate.DATE_4),
                        Utils.fromServerDate(contract.getContractEndDate(), Utils.FormatDate.DATE_4),
                        ContractsMapper.companion.parseContractStatus(contract.getStatus()), contract.getHash()));
                index++;
            }
            return list;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.model.ContractStatus parseContractStatus(@org.jetbrains.annotations.NotNull()
        java.lang.String status) {
            if (status.equals(ContractStatus.CANCELLED.getValue())) {
                return ContractStatus.CANCELLED;
            }
            if (status.equals(ContractStatus.DELETE.getValue())) {
                return ContractStatus.DELETE;
            }
            if (status.equals(ContractStatus.NOT_SIGNED.getValue())) {
                return ContractStatus.NOT_SIGNED;
            }
            if (status.equals(ContractStatus.SIGNED.getValue())) {
                return ContractStatus.SIGNED;
            }
            if (status.equals(ContractStatus.PAPER.getValue())) {
                return ContractStatus.PAPER;
            }
            if (status.equals(ContractStatus.SIGN_IN_LOAD.getValue())) {
                return ContractStatus.SIGN_IN_LOAD;
            }
            return ContractStatus.SIGN_IN_LOAD;
        }
    }
}
