package com.midevio.worker.module.agencies;

import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.data.model.PlacePrediction;
import com.midevio.worker.module.common.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * searchAgencies and loadAgency return Observables, so the view supplies the lookups and the
 * caller decides when to subscribe. The other methods only change what is shown.
 */
public interface AgenciesView extends BaseView {
    void showMessage2( String msg );
    Observable<List<PlacePrediction>> searchAgencies( String searchPhrase );
    Observable<Coordinates> loadAgency( String agencyId );
    void setRefreshing( boolean visible );
    void setLoading( boolean visible );
    void showAgencies( List<Coordinates> coordinates );
    void showEmptyState();
    void hideError();
    void hideLoading();
    void hideKeyboard();
    void showCenter( double latitude, double longitude );
    void showAgencyList( List<PlacePrediction> agencies );
    void showAgency( Coordinates coordinates );
    void setMapVisible( boolean visible );
}
