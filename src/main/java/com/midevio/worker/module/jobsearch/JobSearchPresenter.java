/*
 * Holds the job search screen's state and decides what the list shows. While a field has focus,
 * the list holds keyword or place autocomplete, or the history. Otherwise it holds the last
 * results, the suggestions around the device, or an invitation to search. Each search writes
 * keyword, place, coordinates and distance into the repository filter, saves it, and loads page 1;
 * later pages are appended as the list is scrolled to its end. Device positions come back through
 * onLocationCallback, onLocationResult and requestLocationSuggestions, which continue flows
 * started from around me or the history. onResume reloads the filter and first handles any pending
 * deep link.
 */
package com.midevio.worker.module.jobsearch;

import android.location.Location;
import android.util.Pair;

import com.google.android.gms.location.LocationResult;
import com.midevio.worker.coordinates.CoordinatesFactory;
import com.midevio.worker.data.model.Distance;
import com.midevio.worker.data.model.Filter;
import com.midevio.worker.data.model.JobLocation;
import com.midevio.worker.data.model.LocationType;
import com.midevio.worker.data.model.OfferCard;
import com.midevio.worker.deeplink.DeepLinkHandler;
import com.midevio.worker.deeplink.NavigationTarget;
import com.midevio.worker.deeplink.QueryKey;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.module.common.base.DisposeEvent;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Job search: keyword and place autocomplete, search history, "around me", distance, paged offer
 * results (pages of 15), suggestions around the device before any search, and the filter badge.
 * The filter being built is the repository's current filter, so the filter screen edits the same
 * one.
 */
public final class JobSearchPresenter extends BasePresenter {

    /**
     * A page with exactly this many offers means another may follow. A page of 15 allows one more
     * request, a page of 9 ends paging, and a total of exactly 30 costs one extra request that
     * returns nothing.
     */
    private static final int PAGE_SIZE = 15;

    private final JobSearchView view;

    /**
     * Reloaded on each resume from the repository, or else its default, or else a new Filter, so
     * changes saved by the filter screen are picked up and the field is never null after resume.
     */
    private Filter filter;
    /**
     * Never null: every assignment turns null into "", so the isEmpty calls below need no null
     * check.
     */
    private String keyword = "";
    private JobLocation jobLocation;
    /**
     * Kept across searches and applied again whenever a place or around me is chosen.
     */
    private Distance distance = Distance.TWENTY_FIVE_KM;

    private boolean isKeywordFocused;
    private boolean isLocationFocused;
    /**
     * The latest place text. Each autocomplete answer is compared with it so that answers for
     * outdated text are dropped.
     */
    private String locationText = "";

    /*
     * The last result page shown (label and cards), and the page number reached
     * */
    private Pair<String, List<OfferCard>> results;
    /**
     * One list instance for every search. results.second points to it, so pages appended by
     * onScrolled also appear when showResults runs again.
     */
    private final List<OfferCard> resultCards = new ArrayList<>();
    private int pageNumber = 1;
    private boolean canLoadNextPage;
    private boolean isNextPageLoading;

    private Pair<String, List<OfferCard>> suggestions;
    private boolean suggestionsRequested;
    /**
     * Set by onFilterClick so the next resume searches with the changed filter.
     */
    private boolean shouldSearchOnResume;

    public JobSearchPresenter(JobSearchView view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        filter = getDataManagerAccessor().getFilter();
        if (filter == null) {
            filter = getDataManagerAccessor().getDefaultFilter();
        }
        if (filter == null) {
            filter = new Filter();
        }
        // When a deep link is handled, the normal resume is skipped, including any pending search
        // and the suggestion request.
        if (handleDeepLink()) {
            return;
        }
        if (shouldSearchOnResume) {
            // Back from the filter screen: the saved filter may have changed the results.
            shouldSearchOnResume = false;
            search();
        } else if (results == null && !suggestionsRequested) {
            suggestionsRequested = true;
            view.askForGelocationSuggestions();
            showIdleContentIfNotEditing();
        }
    }

    /**
     * A job search link fills the filter from its query (keyword, location, departments, sectors,
     * employment types) and searches; a job detail link opens the offer.
     */
    private boolean handleDeepLink() {
        DeepLinkHandler deepLinkHandler = DeepLinkHandler.INSTANCE;
        NavigationTarget target = deepLinkHandler.getTarget();
        HashMap<String, String> params = deepLinkHandler.getQueryParams();
        if (target == NavigationTarget.JOB_DETAIL) {
            String offerId = params.get(QueryKey.JOB_DETAIL_ID_KEY.getKey());
            String offerSource = params.get(QueryKey.JOB_DETAIL_SOURCE_KEY.getKey());
            // Cleared before navigating so a later resume does not handle the link again. With an
            // empty id the link is dropped and the normal resume goes on.
            deepLinkHandler.clear();
            if (offerId != null && !offerId.isEmpty()) {
                getNavigator().goToJobOfferDetail(offerId, offerSource);
                return true;
            }
        } else if (target == NavigationTarget.JOB_SEARCH) {
            String linkKeyword = params.get(QueryKey.JOB_SEARCH_KEYWORD_KEY.getKey());
            String linkLocation = params.get(QueryKey.JOB_SEARCH_LOCATION_KEY.getKey());
            // A missing parameter sets its list to null, which replaces any earlier filter values
            // instead of keeping them.
            filter.setDepartments(splitValues(params.get(QueryKey.JOB_SEARCH_DEPARTMENTS_KEY.getKey())));
            filter.setSectors(splitValues(params.get(QueryKey.JOB_SEARCH_SECTORS_KEY.getKey())));
            filter.setEmploymentTypes(splitValues(params.get(QueryKey.JOB_SEARCH_EMPLOYMENT_TYPES_KEY.getKey())));
            deepLinkHandler.clear();
            keyword = linkKeyword != null ? linkKeyword : "";
            view.fillJobField(keyword);
            if (linkLocation != null && !linkLocation.isEmpty()) {
                // Only the first matching place is used. If nothing matches, the search runs
                // without a place taken from the link.
                List<JobLocation> places = getDataManagerAccessor().getNearbyPlaces(linkLocation);
                if (!places.isEmpty()) {
                    onLocationItemClick(places.get(0));
                    return true;
                }
            }
            search();
            return true;
        }
        return false;
    }

    private static List<String> splitValues(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        // Split on commas with no trimming: "a,b" gives [a, b] and "a, b" gives [a, " b"]. The
        // copy makes the list resizable, which the Arrays.asList view is not.
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page requests are registered with DisposeEvent.ON_PAUSE. Clearing the flag lets
        // onScrolled start a new request when the screen returns.
        isNextPageLoading = false;
    }

    /**
     * Called when the screen pauses: no location update may outlive it.
     */
    public void onFilterBackPressed() {
        view.removeLocationUpdates();
        view.showLocationLoader(false);
    }

    // region Keyword

    public void onKeywordFocusChange(boolean hasFocus) {
        isKeywordFocused = hasFocus;
        view.setIconKeywordFocus(keyword.isEmpty());
        if (hasFocus) {
            view.changeHomeButtonAsBack();
            view.shouldShowIcRight(false);
            view.toggleQuickMatchView(false);
            view.showTextToMakeSearch(false);
            // While a field has focus, results, label, quick match and invitation are hidden, so
            // the list shows only suggestions.
            view.toggleResultLabel(false, null);
            if (keyword.isEmpty()) {
                showHistory();
            } else {
                onKeywordTextChanged(keyword);
            }
        } else if (!isLocationFocused) {
            showIdleContent();
        }
    }

    public void onKeywordTextChanged(String text) {
        keyword = text != null ? text : "";
        view.setIconKeywordFocus(keyword.isEmpty());
        // The text is stored even without focus, but autocomplete runs only while the field has
        // focus.
        if (!isKeywordFocused) {
            return;
        }
        if (keyword.isEmpty()) {
            view.showKeywordLoader(false, false);
            showHistory();
            return;
        }
        final String searchText = keyword;
        view.showKeywordLoader(true, false);
        autoDispose(getDataManagerAccessor().searchKeywords(searchText), jobs -> {
            view.showKeywordLoader(false, false);
            // Outdated answers are dropped. If "de" is answered after "dev" was typed, "de" no
            // longer equals keyword and the list is left as it is; the loader is hidden either
            // way.
            if (isKeywordFocused && searchText.equals(keyword)) {
                view.fillData(new ArrayList<Object>(jobs), searchText, false);
            }
        }, throwable -> {
            Timber.e(throwable);
            view.showKeywordLoader(false, false);
        }, Functions.EMPTY_ACTION, DisposeEvent.ON_PAUSE);
    }

    public void onJobItemClick(String job) {
        keyword = job != null ? job : "";
        view.fillJobField(keyword);
        view.setIconKeywordFocus(keyword.isEmpty());
        view.resetFocus();
        // resetFocus runs before search, so the search's loading state is the last thing applied
        // to the view.
        search();
    }

    public void clearKeyword() {
        keyword = "";
        view.fillJobField(keyword);
        view.setIconKeywordFocus(true);
        // No search is made; the filter keeps the old keyword until the next search.
        view.showKeywordLoader(false, false);
    }

    private void showHistory() {
        autoDispose(getDataManagerAccessor().getTimeRecords(), history -> {
            // Shown only if the keyword field still has focus and is still empty when the records
            // arrive.
            if (isKeywordFocused && keyword.isEmpty()) {
                view.fillData(new ArrayList<Object>(history), "", false);
            }
        }, Timber::e, Functions.EMPTY_ACTION, DisposeEvent.ON_PAUSE);
    }

    public void onHistoryItemClick(Filter historyFilter) {
        keyword = historyFilter.getKeyword() != null ? historyFilter.getKeyword() : "";
        view.fillJobField(keyword);
        view.setIconKeywordFocus(keyword.isEmpty());
        // The saved distance is restored before the place, so the search that follows uses it.
        if (historyFilter.getDistance() != null) {
            selectDistance(historyFilter.getDistance());
        }
        view.resetFocus();
        // Each branch ends in its own flow. Around me waits for a device position from the view, a
        // saved place searches through onLocationItemClick, and otherwise the search runs with no
        // place.
        if (historyFilter.isAroundMe()) {
            // The device position of that search is not kept: it is asked again.
            view.askForGeolocation();
        } else if (historyFilter.getJobLocation() != null) {
            onLocationItemClick(historyFilter.getJobLocation());
        } else {
            searchWithEmptyLocation();
        }
    }

    // endregion Keyword

    // region Location

    public void onLocationFocusChange(boolean hasFocus) {
        isLocationFocused = hasFocus;
        if (hasFocus) {
            view.changeHomeButtonAsBack();
            view.shouldShowIcRight(false);
            view.toggleQuickMatchView(false);
            view.showTextToMakeSearch(false);
            view.toggleResultLabel(false, null);
            view.toggleAroundMe(true);
            view.fillData(new ArrayList<Object>(), "", false);
        } else {
            view.toggleAroundMe(false);
            if (!isKeywordFocused) {
                showIdleContent();
            }
        }
    }

    public void onLocationTextChanged(String text) {
        final String searchText = text != null ? text : "";
        locationText = searchText;
        view.toggleLocationClear(!searchText.isEmpty());
        view.setIconLocationFocus(searchText.isEmpty());
        // Without focus, only the text, clear button and icon change; the chosen place and around
        // me stay.
        if (!isLocationFocused) {
            return;
        }
        // Typing replaces a chosen place or "around me".
        jobLocation = null;
        filter.setAroundMe(false);
        view.toggleDistanceButtons(false);
        view.toggleAroundMe(searchText.isEmpty());
        if (searchText.isEmpty()) {
            view.showLocationLoader(false);
            view.fillData(new ArrayList<Object>(), "", false);
            return;
        }
        view.showLocationLoader(true);
        // fromCallable wraps the place lookup so it goes through autoDispose, and its answer is
        // checked against locationText the same way keyword answers are checked.
        autoDispose(Observable.fromCallable(() -> getDataManagerAccessor().getNearbyPlaces(searchText)), places -> {
            view.showLocationLoader(false);
            if (isLocationFocused && searchText.equals(locationText)) {
                view.fillData(new ArrayList<Object>(places), searchText, false);
            }
        }, throwable -> {
            Timber.e(throwable);
            view.showLocationLoader(false);
        }, Functions.EMPTY_ACTION, DisposeEvent.ON_PAUSE);
    }

    public void onLocationItemClick(JobLocation location) {
        jobLocation = location;
        filter.setAroundMe(false);
        filter.setCoordinates(null);
        String name = location.getName() != null ? location.getName() : "";
        // A city gets its department appended: name N with department D shows "N, D". Other place
        // types show the name alone and hide the distance buttons.
        if (location.getType() == LocationType.CITY && location.getDepartment() != null) {
            name += ", " + location.getDepartment();
        }
        view.fillLocationField(name);
        view.toggleLocationClear(true);
        view.setIconLocationFocus(false);
        view.toggleDistanceButtons(location.getType() == LocationType.CITY);
        selectDistance(distance);
        view.resetFocus();
        search();
    }

    public void clearLocation() {
        jobLocation = null;
        filter.setAroundMe(false);
        filter.setCoordinates(null);
        view.removeLocationUpdates();
        view.showLocationLoader(false);
        view.fillLocationField("");
        view.toggleLocationClear(false);
        view.setIconLocationFocus(true);
        view.toggleDistanceButtons(false);
    }

    public void onDistanceButtonClick(Distance newDistance) {
        selectDistance(newDistance);
        if (results != null) {
            // With no earlier search, the new distance is only stored for the next one.
            search();
        }
    }

    private void selectDistance(Distance newDistance) {
        // The old button is deselected before the field changes. Passing the current value
        // deselects and then selects the same button.
        view.deselectDistanceButton(distance);
        distance = newDistance;
        view.selectDistanceButton(distance);
    }

    /**
     * "Around me" was asked and the location permission is held: the device position is being
     * looked for.
     */
    public void onAroundMeClick() {
        view.showLocationLoader(true);
    }

    /**
     * The location settings are satisfied: the last known position is read, or a new one awaited.
     */
    public void onFilterOpenClick() {
        view.getLastLocation();
    }

    public void onLocationCallback(Location location) {
        // A known last position searches at once. Otherwise live updates are started and the
        // loader stays on.
        if (location != null) {
            searchAroundMe(location);
        } else {
            view.showLocationLoader(true);
            view.startLocationUpdates();
        }
    }

    public void onLocationResult(LocationResult locationResult) {
        // Updates are removed at the first result, so one batch leads to one search. A batch with
        // no position falls back to a search with no place.
        view.removeLocationUpdates();
        Location location = locationResult.getLastLocation();
        if (location != null) {
            searchAroundMe(location);
        } else {
            searchWithEmptyLocation();
        }
    }

    private void searchAroundMe(Location location) {
        jobLocation = null;
        filter.setAroundMe(true);
        // These coordinates survive search() only because aroundMe is set to true just above; if
        // it were false, search() would clear them.
        filter.setCoordinates(CoordinatesFactory.INSTANCE.create(location.getLatitude(), location.getLongitude()));
        view.showLocationLoader(false);
        view.fillAroundMeLocationField();
        view.toggleLocationClear(true);
        view.setIconLocationFocus(false);
        view.toggleDistanceButtons(true);
        selectDistance(distance);
        view.resetFocus();
        search();
    }

    public void searchWithEmptyLocation() {
        jobLocation = null;
        filter.setAroundMe(false);
        filter.setCoordinates(null);
        view.showLocationLoader(false);
        view.fillLocationField("");
        view.toggleLocationClear(false);
        view.setIconLocationFocus(true);
        view.toggleDistanceButtons(false);
        view.resetFocus();
        search();
    }

    // endregion Location

    // region Suggestions

    /**
     * The location permission is held: suggestions around the device are being loaded.
     */
    public void onSuggestionsLoading() {
        // The loader appears only when nothing else uses the list: no results and no field in
        // focus.
        if (results == null && !isKeywordFocused && !isLocationFocused) {
            view.toggleLoading(true, false);
        }
    }

    public void requestLocationSuggestions(Location location) {
        if (location == null) {
            showIdleContentIfNotEditing();
            return;
        }
        // Registered with ON_DESTROY, unlike autocomplete, so the answer still arrives after a
        // pause. A failure, like a null location, falls back to the idle content.
        autoDispose(getDataManagerAccessor().getSlotsForLocation(
                CoordinatesFactory.INSTANCE.create(location.getLatitude(), location.getLongitude())), slots -> {
            suggestions = slots;
            showIdleContentIfNotEditing();
        }, throwable -> {
            Timber.e(throwable);
            showIdleContentIfNotEditing();
        }, Functions.EMPTY_ACTION, DisposeEvent.ON_DESTROY);
    }

    // endregion Suggestions

    // region Results

    public void onSearchButtonClick() {
        search();
    }

    private void search() {
        filter.setKeyword(keyword.isEmpty() ? null : keyword);
        filter.setJobLocation(jobLocation);
        // Coordinates are kept only for around me, so a search by place never carries an old
        // device position.
        if (!filter.isAroundMe()) {
            filter.setCoordinates(null);
        }
        filter.setDistance(distance);
        filter.setApplied(true);
        // Saved before the request, so the stored filter is marked applied even if loading fails.
        getDataManagerAccessor().saveFilter(filter);

        view.stopScrolling();
        view.changeBackButtonAsHome();
        view.toggleAroundMe(false);
        view.showTextToMakeSearch(false);
        view.toggleLoading(true, false);
        // Clears the next-page guard so paging can start for the new results.
        isNextPageLoading = false;
        autoDispose(getDataManagerAccessor().getFilteredSlots(filter, 1), slots -> {
            // The page counter and cards are reset only on success, so a failed search leaves the
            // previous results in place.
            pageNumber = 1;
            resultCards.clear();
            resultCards.addAll(slots.second);
            results = new Pair<>(slots.first, resultCards);
            canLoadNextPage = slots.second.size() == PAGE_SIZE;
            view.toggleLoading(false, false);
            showResults();
        }, throwable -> {
            Timber.e(throwable);
            view.toggleLoading(false, true);
        }, Functions.EMPTY_ACTION, DisposeEvent.ON_DESTROY);
    }

    private void showResults() {
        List<OfferCard> cards = results.second;
        view.setTextNoResult(cards.isEmpty());
        view.toggleResultLabel(!cards.isEmpty(), results.first);
        view.fillData(new ArrayList<Object>(cards), "", true);
        view.shouldShowIcRight(true);
        int filterCount = countFilterValues();
        view.toggleIcRightBadge(filterCount > 0, filterCount);
    }

    /**
     * Shows what the screen holds while no field is being edited: the last results, else the
     * suggestions around the device, else the invitation to search; the quick match banner as the
     * feature configuration has it.
     */
    private void showIdleContent() {
        view.changeBackButtonAsHome();
        view.toggleQuickMatchView(getDataManagerAccessor().isQuickMatchJobSearchEnabled());
        // Order of preference: results, then non-empty suggestions, then the invitation. An empty
        // suggestion list counts as none.
        if (results != null) {
            showResults();
        } else if (suggestions != null && !suggestions.second.isEmpty()) {
            view.toggleLoading(false, false);
            view.showTextToMakeSearch(false);
            view.toggleResultLabel(true, suggestions.first);
            view.fillData(new ArrayList<Object>(suggestions.second), "", true);
        } else {
            view.toggleLoading(false, false);
            view.toggleResultLabel(false, null);
            view.fillData(new ArrayList<Object>(), "", false);
            view.showTextToMakeSearch(true);
        }
    }

    private void showIdleContentIfNotEditing() {
        if (!isKeywordFocused && !isLocationFocused) {
            showIdleContent();
        }
    }

    private int countFilterValues() {
        int count = 0;
        // Counts values, not categories: 2 employment types, null departments, 1 sector and 0
        // sub-sectors give 3. A null list counts as zero.
        for (List<String> values : Arrays.asList(filter.getEmploymentTypes(), filter.getDepartments(),
                filter.getSectors(), filter.getSubSectors())) {
            if (values != null) {
                count += values.size();
            }
        }
        return count;
    }

    /**
     * Loads the next page once the loading row at the end of the offer list is reached.
     */
    public void onScrolled(List<Object> items, int itemCount, int lastVisibleItemPosition) {
        // Pages only an offer list, since autocomplete, history and empty lists fail the
        // first-item check. The last visible position must also be the final one, e.g. position 14
        // of 15 items.
        if (results == null || items.isEmpty() || !(items.get(0) instanceof OfferCard)
                || !canLoadNextPage || isNextPageLoading || lastVisibleItemPosition < itemCount - 1) {
            return;
        }
        isNextPageLoading = true;
        // pageNumber moves forward only on success, so a failed request does not skip a page.
        final int nextPage = pageNumber + 1;
        autoDispose(getDataManagerAccessor().getFilteredSlots(filter, nextPage), slots -> {
            isNextPageLoading = false;
            pageNumber = nextPage;
            canLoadNextPage = slots.second.size() == PAGE_SIZE;
            resultCards.addAll(slots.second);
            view.fillNextData(slots.second);
        }, throwable -> {
            Timber.e(throwable);
            isNextPageLoading = false;
            // A failed page stops paging for these results. An empty list is still sent, so the
            // view gets a reply.
            canLoadNextPage = false;
            view.fillNextData(Collections.<OfferCard>emptyList());
        }, Functions.EMPTY_ACTION, DisposeEvent.ON_PAUSE);
    }

    public void onOfferCardItemClick(OfferCard offerCard) {
        // A card with no id is ignored, and no offer source is passed from here.
        if (offerCard.getId() != null) {
            getNavigator().goToJobOfferDetail(offerCard.getId(), null);
        }
    }

    public void onFilterClick() {
        // Set before navigating, so the onResume that follows the filter screen runs the search
        // again.
        shouldSearchOnResume = true;
        getNavigator().openJobSearchFilter();
    }

    public void onQuickMatchClick() {
        getNavigator().openQuickMatch();
    }

    // endregion Results
}
