/*
 * Field holders for the contracts search answer, filled by Gson. The list stays null when the
 * contracts key is missing.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the e-contracts search.
 */
public final class SearchContractsResponse {

    @SerializedName("contracts")
    private List<ContractResponseDto> contracts;

    public final List<ContractResponseDto> getContracts() {
        return contracts;
    }
}
