/*
 * Turns the payroll API's raw answers into app models and builds its request bodies. The reads are
 * Observables mapped through the mappers, and the deposit and certificate requests are
 * Completables that only report success or failure.
 */
package com.midevio.worker.network.declic;

import com.midevio.worker.data.model.Branch;
import com.midevio.worker.data.model.Deposit;
import com.midevio.worker.data.model.RequestStatus;
import com.midevio.worker.network.mapper.BranchesMapper;
import com.midevio.worker.network.mapper.DepositMapper;
import com.midevio.worker.network.mapper.DepositsMapper;
import com.midevio.worker.network.mapper.DocumentMapper2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Provider of the payroll API: advance payments and certificates.
 */
public final class DeclicApi extends BaseNetworkProvider {

    @Inject
    public DeclicApi() {
    }

    /**
     * Retrofit emits one BranchesDto per call, and the mapper turns it into the branch list the
     * caller receives.
     */
    public final Observable<List<Branch>> getBranches() {
        return getApiService().getBranches().map(response -> BranchesMapper.companion.fromDtoList(response));
    }

    public final Observable<List<Deposit>> getDeposits() {
        return getApiService().getDeposits().map(response -> DepositsMapper.companion.fromDtoList(response));
    }

    /**
     * branch, advanceMethod and requestStatus go unchanged into the mapper that builds the body,
     * and the POST carries isCustomBodyOrder so the serializer orders the keys for the server.
     */
    public final Completable requestDeposit(Branch branch, int advanceMethod, RequestStatus requestStatus) {
        return getApiService().requestDeposit(DepositMapper.companion.buildDeposit(branch, advanceMethod, requestStatus));
    }

    /**
     * Asks for a certificate of the given type over the given period (in months).
     */
    public final Completable requestCertificate(int period, int type) {
        return getApiService().requestCertificate(DocumentMapper2.companion.buildDocumentDto(period, type));
    }
}
