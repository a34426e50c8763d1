/*
 * Contract for the job-search screen, covering the keyword and location fields, the distance
 * buttons, geolocation permission, updates and suggestions, loading, error and empty-result
 * states, the filter badge on the right icon, and the result list. A caller pushes state through
 * these methods; the interface itself holds none.
 */
package com.midevio.worker.module.jobsearch;

import com.midevio.worker.data.model.Distance;
import com.midevio.worker.data.model.OfferCard;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public interface JobSearchView extends BaseView {
    void toggleDistanceButtons(boolean show);

    void showLocationLoader(boolean show);

    void setTextNoResult(boolean show);

    void toggleAroundMe(boolean show);

    /**
     * The flag says whether the location field is empty, not whether it has focus.
     */
    void setIconLocationFocus(boolean isEmptyLocation);

    void fillAroundMeLocationField();

    void changeHomeButtonAsBack();

    void startLocationUpdates();

    void askForGelocationSuggestions();

    void toggleQuickMatchView(boolean show);

    void fillNextData(List<OfferCard> items);

    /**
     * filterCount travels with the flag so the badge can show the number of active filters.
     */
    void toggleIcRightBadge(boolean show, int filterCount);

    void toggleResultLabel(boolean shouldShowResultCount, String label);

    void showTextToMakeSearch(boolean show);

    void toggleLocationClear(boolean show);

    void selectDistanceButton(Distance distance);

    void fillJobField(String job);

    void setIconKeywordFocus(boolean isEmptyKeyword);

    void deselectDistanceButton(Distance distance);

    /**
     * Unlike fillNextData, this takes an untyped list plus the search text and a list-type flag.
     */
    void fillData(List<Object> data, String searchText, boolean hasSetListType);

    void toggleError(boolean showRetry);

    void stopScrolling();

    void changeBackButtonAsHome();

    void getLastLocationForSuggestions();

    /**
     * showLoading comes first and showRetry second; both are booleans, so a swap still compiles.
     */
    void toggleLoading(boolean showLoading, boolean showRetry);

    /**
     * Two booleans as in toggleLoading, so argument order is not checked by the compiler.
     */
    void showKeywordLoader(boolean show, boolean showRetry);

    void removeLocationUpdates();

    void getLastLocation();

    void shouldShowIcRight(boolean show);

    void askForGeolocation();

    void resetFocus();

    void fillLocationField(String jobLocation);
}
