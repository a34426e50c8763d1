package com.midevio.worker;

import android.app.Application;

import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.di.component.AppComponent;
import com.midevio.worker.di.component.DaggerAppComponent;
import com.midevio.worker.di.module.AppModule;
import com.midevio.worker.repository.WorkerRepository;
import com.midevio.worker.util.CrashlyticsTree;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Builds the one AppComponent of the process; presenters, the push handler and the messaging
 * service get the same WorkerRepository from it.
 */
public final class MainApplication extends Application {
    public static final Companion Companion = new Companion();

    private static AppComponent appComponent;

    /** Written by MainApplicationInjector. */
    @Inject
    WorkerRepository repository;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
        Analytics.initialize(this);
        Timber.plant(new CrashlyticsTree());
    }

    public static final class Companion {
        private Companion() {
        }

        public final AppComponent getAppComponent() {
            return appComponent;
        }

        /** The maintenance state is polled on each resume of a screen. */
        public final boolean isMaintenanceCheckEnabled() {
            return true;
        }
    }
}
