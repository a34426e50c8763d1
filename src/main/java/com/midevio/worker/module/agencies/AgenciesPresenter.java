package com.midevio.worker.module.agencies;

import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;
import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.data.model.PlacePrediction;
import com.midevio.worker.module.common.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;

@Metadata(d1 = {"\0d\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0006\n\u0002\b\t\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00060\u0018H\u0002J\b\u0010\u0019\u001a\u00020\u001aH\u0002J\u0010\u0010\u001b\u001a\u00020\u001a2\u0006\u0010\u001c\u001a\u00020\u0006H\u0002J\u000e\u0010\u001d\u001a\u00020\u001a2\u0006\u0010\u001e\u001a\u00020\u001fJ\u000e\u0010 \u001a\u00020\u001a2\u0006\u0010\u001c\u001a\u00020\u0006J\u0006\u0010!\u001a\u00020\u001aJ\u000e\u0010\"\u001a\u00020\u001a2\u0006\u0010\u001c\u001a\u00020\u0006J\u0006\u0010#\u001a\u00020\u001aJ\u0016\u0010$\u001a\u00020\u001a2\u0006\u0010%\u001a\u00020&2\u0006\u0010\'\u001a\u00020&J\u0006\u0010(\u001a\u00020\u001aJ\b\u0010)\u001a\u00020\u001aH\u0016J\b\u0010*\u001a\u00020\u001aH\u0016J\u000e\u0010+\u001a\u00020\u001a2\u0006\u0010,\u001a\u00020\u0013J\u0006\u0010-\u001a\u00020\u001aJ\u0016\u0010.\u001a\u00020\u001a2\u0006\u0010%\u001a\u00020&2\u0006\u0010\'\u001a\u00020&R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\u0000R<\u0010\t\u001a0\u0012\f\u0012\n \u000b*\u0004\u0018\u00010\u00060\u0006 \u000b*\u0017\u0012\f\u0012\n \u000b*\u0004\u0018\u00010\u00060\u0006\u0018\u00010\n\u00a2\u0006\u0002\b\f0\n\u00a2\u0006\u0002\b\fX\u0082\u0004\u00a2\u0006\u0002\n\u0000R<\u0010\r\u001a0\u0012\f\u0012\n \u000b*\u0004\u0018\u00010\u00060\u0006 \u000b*\u0017\u0012\f\u0012\n \u000b*\u0004\u0018\u00010\u00060\u0006\u0018\u00010\n\u00a2\u0006\u0002\b\f0\n\u00a2\u0006\u0002\b\fX\u0082\u0004\u00a2\u0006\u0002\n\u0000R<\u0010\u000e\u001a0\u0012\f\u0012\n \u000b*\u0004\u0018\u00010\u000f0\u000f \u000b*\u0017\u0012\f\u0012\n \u000b*\u0004\u0018\u00010\u000f0\u000f\u0018\u00010\n\u00a2\u0006\u0002\b\f0\n\u00a2\u0006\u0002\b\fX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0010\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\u0000R<\u0010\u0011\u001a0\u0012\f\u0012\n \u000b*\u0004\u0018\u00010\u00130\u0013 \u000b*\u0017\u0012\f\u0012\n \u000b*\u0004\u0018\u00010\u00130\u0013\u0018\u00010\u0012\u00a2\u0006\u0002\b\f0\u0012\u00a2\u0006\u0002\b\fX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0016\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006/"}, d2 = {"Lcom/midevio/worker/module/agencies/AgenciesPresenter;", "Lcom/midevio/worker/module/common/base/BasePresenter;", "view", "Lcom/midevio/worker/module/agencies/AgenciesView;", "(Lcom/midevio/worker/module/agencies/AgenciesView;)V", "addressLocation", "Lcom/midevio/worker/data/model/Coordinates;", "agenciesSubscription", "Lio/reactivex/rxjava3/disposables/CompositeDisposable;", "locationSubject", "Lio/reactivex/rxjava3/subjects/BehaviorSubject;", "kotlin.jvm.PlatformType", "Lio/reactivex/rxjava3/annotations/NonNull;", "mapCenterSubject", "mapReadySubject", "", "nextLocationSubscription", "searchTextSubject", "Lio/reactivex/rxjava3/subjects/PublishSubject;", "", "skipAutocomplete", "Ljava/util/concurrent/atomic/AtomicBoolean;", "skipLoadAgencies", "getAddressLocation", "Lio/reactivex/rxjava3/core/Observable;", "initCenter", "", "loadAgencies", "coordinates", "onAutocompleteResultClick", "placePrediction", "Lcom/midevio/worker/data/model/PlacePrediction;", "onCenterChanged", "onClearClicked", "onLocationChanged", "onMapReady", "onMarkerClicked", "latitude", "", "longitude", "onMyLocationClicked", "onPause", "onResume", "onSearchTextChanged", "s", "shouldGoToSettings", "toAgencyDetail", "app_prodRelease"}, mv = {1, 1, 16})
public final class AgenciesPresenter extends BasePresenter {
    private final AgenciesView view;
    private final io.reactivex.rxjava3.subjects.PublishSubject<java.lang.String> searchTextSubject;
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<com.midevio.worker.data.model.Coordinates> locationSubject;
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<java.lang.Boolean> mapReadySubject;
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<com.midevio.worker.data.model.Coordinates> mapCenterSubject;
    private final java.util.concurrent.atomic.AtomicBoolean skipAutocomplete;
    private final java.util.concurrent.atomic.AtomicBoolean skipLoadAgencies;
    private com.midevio.worker.data.model.Coordinates cachedAddressLocation;
    private io.reactivex.rxjava3.disposables.CompositeDisposable agenciesSubscription;
    private io.reactivex.rxjava3.disposables.CompositeDisposable nextLocationSubscription;
    
    public AgenciesPresenter(com.midevio.worker.module.agencies.AgenciesView view) {
        super();
        this.view = view;
        searchTextSubject = PublishSubject.create();
        locationSubject = BehaviorSubject.create();
        mapReadySubject = BehaviorSubject.createDefault(Boolean.valueOf(false));
        mapCenterSubject = BehaviorSubject.create();
        skipAutocomplete = new AtomicBoolean(false);
        skipLoadAgencies = new AtomicBoolean(false);
        agenciesSubscription = new CompositeDisposable();
        nextLocationSubscription = new CompositeDisposable();
    }
    
    private final void bindStreams() {
        view.toggleLoading(true);
        view.toggleMyLocationButtonState(false);
        view.hideKeyboard();
        Coordinates center = mapCenterSubject.getValue();
        if (center == null) {
            // Waits at least three seconds for the address location unless a device location arrives first
            Observable<Coordinates> initialCenter = getAddressLocation()
                    .zipWith(Observable.timer(3L, TimeUnit.SECONDS), AgenciesPresenter$CoordinatesTimerZip.INSTANCE)
                    .ambWith(locationSubject);
            BasePresenter.autoDispose(this, initialCenter, new Consumer<Coordinates>() {
                @Override
                public final void accept(Coordinates coordinates) {
                    mapCenterSubject.onNext(coordinates);
                }
            }, AgenciesPresenter$AddressErrorLogger.INSTANCE, null, null, 12, null);
            Observable<Coordinates> centerWhenReady = Observable.zip(mapCenterSubject.take(1L),
                    mapReadySubject.filter(AgenciesPresenter$PassThroughPredicate.INSTANCE),
                    AgenciesPresenter$MapReadyCoordinatesZip.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            BasePresenter.autoDispose(this, centerWhenReady, new Consumer<Coordinates>() {
                @Override
                public final void accept(Coordinates coordinates) {
                    view.centerOn(coordinates);
                    view.toggleLoading(false);
                }
            }, AgenciesPresenter$MapCenterErrorLogger.INSTANCE, null, null, 12, null);
        } else {
            loadAgencies(center);
        }
        BasePresenter.autoDispose(this, mapReadySubject, new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean ready) {
                view.toggleMyLocationButtonState(ready);
            }
        }, AgenciesPresenter$IgnoreMapReadyError.INSTANCE, null, null, 12, null);
        Observable<Coordinates> centerChanges = mapCenterSubject.skip(1L).filter(new Predicate<Coordinates>() {
            @Override
            public final boolean test(Coordinates coordinates) {
                return !skipLoadAgencies.getAndSet(false);
            }
        }).doOnNext(new Consumer<Coordinates>() {
            @Override
            public final void accept(Coordinates coordinates) {
                view.toggleLoading(true);
            }
        }).debounce(2L, TimeUnit.SECONDS).distinctUntilChanged().doOnNext(new Consumer<Coordinates>() {
            @Override
            public final void accept(Coordinates coordinates) {
                loadAgencies(coordinates);
            }
        });
        BasePresenter.autoDispose(this, centerChanges, AgenciesPresenter$IgnoreCoordinates.INSTANCE, AgenciesPresenter$IgnoreError.INSTANCE, null, null, 12, null);
        Observable<List<PlacePrediction>> predictions = searchTextSubject.doOnNext(new Consumer<String>() {
            @Override
            public final void accept(String s) {
                boolean isEmpty;
                if (s != null && s.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
                view.toggleClear(!isEmpty);
                view.toggleLoading(!isEmpty);
                if (isEmpty) {
                    view.clearAutoCompleteResults();
                }
            }
        }).debounce(1L, TimeUnit.SECONDS).filter(new Predicate<String>() {
            @Override
            public final boolean test(String s) {
                return s.length() > 0 && !skipAutocomplete.getAndSet(false);
            }
        }).doOnNext(AgenciesPresenter$SearchAnalyticsTracker.INSTANCE).switchMap(new Function<String, Observable<List<PlacePrediction>>>() {
            @Override
            public final Observable<List<PlacePrediction>> apply(String s) {
                return view.autoComplete(s);
            }
        });
        BasePresenter.autoDispose(this, predictions, new Consumer<List<PlacePrediction>>() {
            @Override
            public final void accept(List<PlacePrediction> list) {
                view.showAutocompleteResults(list);
                view.toggleLoading(false);
            }
        }, AgenciesPresenter$SearchErrorLogger.INSTANCE, null, null, 12, null);
    }
    
    public final void onClearClicked() {
        view.setSelectedSearch(new String());
    }
    
    public final void onMapReady() {
        mapReadySubject.onNext(true);
    }
    
    public final void onMyLocationClicked() {
        Analytics.logEvent(AnalyticsEvent.AGENCIES_CENTER_ON_GPS);
        Coordinates location = locationSubject.getValue();
        view.toggleLoading(true);
        if (location != null) {
            view.centerOn(location);
        } else {
            nextLocationSubscription.clear();
            Disposable disposable = locationSubject.take(1L).subscribe(new Consumer<Coordinates>() {
                @Override
                public final void accept(Coordinates coordinates) {
                    view.centerOn(coordinates);
                }
            }, AgenciesPresenter$LocationErrorLogger.INSTANCE);
            nextLocationSubscription.add(disposable);
            view.startUpdates();
        }
    }
    
    public final void shouldGoToSettings() {
        view.showPermissionsSettingsPopup();
    }
    
    @java.lang.Override()
    public void onPause() {
        super.onPause();
        agenciesSubscription.clear();
        nextLocationSubscription.clear();
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        bindStreams();
    }
    
    private final io.reactivex.rxjava3.core.Observable<com.midevio.worker.data.model.Coordinates> getAddressLocation() {
        Coordinates location = cachedAddressLocation;
        if (location != null) {
            return Observable.just(location);
        }
        return getDataManagerAccessor().getLocation().doOnNext(new Consumer<Coordinates>() {
            @Override
            public final void accept(Coordinates coordinates) {
                cachedAddressLocation = coordinates;
            }
        });
    }
    
    private final void loadAgencies(com.midevio.worker.data.model.Coordinates coordinates) {
        agenciesSubscription.clear();
        Disposable disposable = getDataManagerAccessor().getAgencies(coordinates).subscribe(new Consumer<List<Coordinates>>() {
            @Override
            public final void accept(List<Coordinates> agencies) {
                view.showAgenciesMarkers(agencies);
                view.toggleLoading(false);
            }
        }, AgenciesPresenter$LoadAgenciesErrorLogger.INSTANCE);
        agenciesSubscription.add(disposable);
    }
    
    public final void onSearchTextChanged(java.lang.String s) {
        searchTextSubject.onNext(s);
    }
    
    public final void onLocationChanged(com.midevio.worker.data.model.Coordinates coordinates) {
        locationSubject.onNext(coordinates);
    }
    
    public final void onCenterChanged(com.midevio.worker.data.model.Coordinates coordinates) {
        mapCenterSubject.onNext(coordinates);
    }
    
    public final void onMarkerClicked(double latitude, double longitude) {
        view.toAgencyDetail(latitude, longitude);
        Analytics.logEvent(AnalyticsEvent.AGENCIES_GOTO_AGENCY_DETAILS);
    }
    
    public final void toAgencyDetail(double latitude, double longitude) {
        getNavigator().openAgencyDetail(String.valueOf(latitude), String.valueOf(longitude));
    }
    
    public final void onAutocompleteResultClick(com.midevio.worker.data.model.PlacePrediction placePrediction) {
        String placeId = placePrediction.getPlaceId();
        String description = placePrediction.getFullAddress();
        if (placeId != null && description != null) {
            BasePresenter.autoDispose(this, view.getCoordinates(placeId), new Consumer<Coordinates>() {
                @Override
                public final void accept(Coordinates coordinates) {
                    view.hideKeyboard();
                    view.centerOn(coordinates);
                    // Setting the search text must not trigger a new autocomplete request
                    skipAutocomplete.set(true);
                    view.setSelectedSearch(description);
                    Analytics.logEvent(AnalyticsEvent.AGENCIES_SELECT_SEARCH_RESULT, description);
                }
            }, AgenciesPresenter$PlaceSelectErrorLogger.INSTANCE, null, null, 12, null);
        }
    }
}
