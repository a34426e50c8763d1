/*
 * Maps the preferences API's notification lists into one switch per NotificationType, both when
 * reading them and when saving a single one.
 */
package com.midevio.worker.network.preferences;

import com.midevio.worker.data.model.Notification;
import com.midevio.worker.data.model.NotificationType;
import com.midevio.worker.data.provider.network.preferencesapi.mapper.NotificationMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Provider of the preferences API.
 */
public final class PreferencesApi extends BaseNetworkProvider {

    @Inject
    public PreferencesApi() {
    }

    public final Observable<HashMap<NotificationType, Boolean>> getNotifications() {
        // A 204 from this GET fails with EmptyContentException, which is not caught here and
        // reaches the subscriber as an error.
        return getApiService().getNotifications().map(response -> new NotificationMapper().map(response));
    }

    /**
     * Saves one notification switch; emits every switch as saved.
     */
    public final Observable<HashMap<NotificationType, Boolean>> updateNotification(Notification notification) {
        // The one changed switch is wrapped into a request list. The PUT has no status-code
        // header, and its answer is mapped like the GET's.
        return getApiService().updateNotifications(NotificationMapper.Companion.createResponses(notification))
                .map(response -> new NotificationMapper().map(response));
    }
}
