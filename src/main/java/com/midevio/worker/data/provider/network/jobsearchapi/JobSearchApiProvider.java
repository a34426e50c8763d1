/*
 * Turns job-search API responses into app models. Each method builds a request, through
 * FilterMapper where a filter is involved, calls the service held by BaseNetworkProvider, and
 * converts the decoded DTO inside an RxJava map. Nothing is cached, so every subscription sends a
 * new request.
 */
package com.midevio.worker.data.provider.network.jobsearchapi;

import android.util.Pair;

import com.midevio.worker.data.model.ContractTimeType;
import com.midevio.worker.data.model.Filter;
import com.midevio.worker.data.model.FilterType;
import com.midevio.worker.data.model.FilterValue;
import com.midevio.worker.data.model.FullOffer;
import com.midevio.worker.data.model.OfferCard;
import com.midevio.worker.data.model.OfferContractType;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.OfferCardDto;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.OfferCardsDto;
import com.midevio.worker.data.provider.network.jobsearchapi.mapper.FilterMapper;
import com.midevio.worker.data.provider.network.jobsearchapi.mapper.FilterValueMapper;
import com.midevio.worker.data.provider.network.jobsearchapi.mapper.FullOfferMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Provider of the job-search API.
 */
public final class JobSearchApiProvider extends BaseNetworkProvider {

    /**
     * Dagger builds instances through this constructor, and the inherited field initializer calls
     * ApiServices.create for the job-search service as each instance is constructed.
     */
    @Inject
    public JobSearchApiProvider() {
    }

    /**
     * One page of the offers matching the filter, with the label of the result count.
     */
    public final Observable<Pair<String, List<OfferCard>>> searchOffers(Filter filter, int page) {
        // mapWithPage puts the page number into the request, unlike getFilterValues, which maps
        // the filter alone.
        return getApiService().searchOffers(FilterMapper.Companion.mapWithPage(filter, page)).map(response -> {
            OfferCardsDto cards = response.getOfferCardsDto();
            List<OfferCard> offers = new ArrayList<>();
            // Either level may be absent: with no cards object the result is (null, empty list),
            // and with cards but no jobs it is (full result label, empty list).
            if (cards != null && cards.getJobs() != null) {
                for (OfferCardDto card : cards.getJobs()) {
                    offers.add(new OfferCard(card.getId(), card.getTitle(), card.getBrand(),
                            OfferContractType.Companion.fromKey(card.getContractType()),
                            ContractTimeType.Companion.fromTitle(card.getEmploymentType()), card.getLocation()));
                }
            }
            // android.util.Pair accepts a null label, so the emitted pair itself is never null
            // even when the response has no cards.
            return new Pair<>(cards != null ? cards.getFullResultLabel() : null, offers);
        });
    }

    /**
     * The values of each facet with their counts for the filter, and the total count.
     */
    public final Observable<Pair<HashMap<FilterType, List<FilterValue>>, Integer>> getFilterValues(Filter filter) {
        return getApiService().getFacets(FilterMapper.Companion.map(filter)).map(response -> FilterValueMapper.Companion.mapFacets(response));
    }

    public final Observable<FullOffer> getOffer(String offerId) {
        return getApiService().getOffer(offerId).map(response -> FullOfferMapper.Companion.map(response));
    }
}
