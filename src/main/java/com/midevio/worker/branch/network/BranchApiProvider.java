package com.midevio.worker.branch.network;

import com.midevio.worker.branchapi.mapper.BranchGroupMapper;
import com.midevio.worker.branchapi.mapper.EBranchRequestMapper;
import com.midevio.worker.data.model.Agency;
import com.midevio.worker.data.model.Coordinates;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Provider of the branch locator.
 */
public final class BranchApiProvider extends BaseNetworkProvider {

    @Inject
    public BranchApiProvider() {
    }

    /**
     * The agencies around the position, grouped by location (agencies a few metres apart share a
     * marker).
     */
    public final Observable<Map<Coordinates, List<Agency>>> getAgencies(Coordinates coordinates) {
        return getApiService().searchBranches(new EBranchRequestMapper().map(coordinates))
                .map(response -> new BranchGroupMapper().groupByLocation(response));
    }
}
