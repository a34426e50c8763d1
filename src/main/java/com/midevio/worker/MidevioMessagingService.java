/*
 * Receives Firebase messaging events. onCreate injects the repository from the application's
 * component, a renewed token is only logged, and each message goes to a new PushHandler with its
 * data map and the notification's title and body when the message has one.
 */
package com.midevio.worker;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.midevio.worker.repository.WorkerRepository;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Receives the pushes sent through Firebase and hands them to PushHandler.
 */
public final class MidevioMessagingService extends FirebaseMessagingService {
    /** Written by MidevioMessagingServiceInjector. */
    @Inject
    WorkerRepository repository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Relies on MainApplication.onCreate having built the component, which holds because
        // Android creates the Application before any service.
        MainApplication.Companion.getAppComponent().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        Timber.d("Push token renewed");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        new PushHandler(this).handle(remoteMessage.getData(),
                notification != null ? notification.getTitle() : null,
                notification != null ? notification.getBody() : null);
    }
}
