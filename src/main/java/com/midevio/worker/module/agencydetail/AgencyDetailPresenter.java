/*
 * Loads the agencies near a point, hands them to the view, and turns row actions into navigation.
 * loadAgencies subscribes through the base presenter, which disposes the request when the screen
 * is destroyed. The other methods pass their argument straight to the navigator.
 */
package com.midevio.worker.module.agencydetail;

import com.midevio.worker.coordinates.CoordinatesFactory;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.module.common.base.DisposeEvent;

import io.reactivex.rxjava3.internal.functions.Functions;

import timber.log.Timber;

/**
 * The agencies grouped under one map marker, and the call, mail, route and perks actions of their
 * rows.
 */
public final class AgencyDetailPresenter extends BasePresenter {

    private final AgencyDetailView view;

    public AgencyDetailPresenter(AgencyDetailView view) {
        this.view = view;
    }

    public void loadAgencies(double latitude, double longitude) {
        // Results go to fillAgencies, errors are only logged, and completion needs no action.
        autoDispose(getDataManagerAccessor().getNearbyOffices(CoordinatesFactory.INSTANCE.create(latitude, longitude)),
                view::fillAgencies, Timber::e, Functions.EMPTY_ACTION, DisposeEvent.ON_DESTROY);
    }

    public void callPhone(String phone) {
        getNavigator().callPhone(phone);
    }

    public void sendEmail(String email) {
        getNavigator().sendEmail(email);
    }

    public void openAddress(String address) {
        getNavigator().openMaps(address);
    }

    public void openPerks() {
        getNavigator().goToPerks();
    }
}
