package com.midevio.worker.module.agencies;

import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.data.model.PlacePrediction;
import com.midevio.worker.module.common.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * autoComplete and getCoordinates return Observables, so the view supplies the lookups and the
 * caller decides when to subscribe. The other methods only change what is shown.
 */
public interface AgenciesView extends BaseView {
    Observable<List<PlacePrediction>> autoComplete( String s );
    Observable<Coordinates> getCoordinates( String placeId );
    void startUpdates();
    void showPermissionsSettingsPopup();
    void toggleMyLocationButtonState( boolean enabled );
    void shouldZoomToClosestAgencies();
    void showAgenciesMarkers( List<Coordinates> agenciesCoordinates );
    void toggleClear( boolean show );
    void setSelectedSearch( String address );
    void clearAutoCompleteResults();
    void hideKeyboard();
    void centerOn( Coordinates coordinates );
    void showAutocompleteResults( List<PlacePrediction> placePredictions );
    void toggleLoading( boolean show );
    void toAgencyDetail( double latitude, double longitude );
}
