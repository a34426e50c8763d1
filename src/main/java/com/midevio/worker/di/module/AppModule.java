/*
 * Provides application-wide bindings from one MainApplication: the application itself, the same
 * object as Context, a private SharedPreferences file, FirebaseAnalytics and a Geocoder. Apart
 * from provideApplication, none is scoped here, so each call looks up or builds its value again;
 * the Factory classes in this package forward to these methods and check the results for null.
 */
package com.midevio.worker.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.midevio.worker.MainApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class AppModule {
    private final MainApplication application;

    public AppModule(MainApplication mApplication) { super();
        // Fails fast on null so every provider method can use application without further checks.
        Intrinsics.checkNotNullParameter(mApplication, "mApplication");
        this.application = mApplication;
    }

    @Provides
    @Singleton
    public final MainApplication provideApplication() {
        return this.application;
    }

    @Provides
    public final Context provideContext() {
        return this.application;
    }

    @Provides
    public final SharedPreferences provideSharedPreferences() {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app; every call opens the
        // same file named SharedPreferencesProvider.
        SharedPreferences sharedPreferences = this.application.getSharedPreferences("SharedPreferencesProvider", 0);
        // Throws if the platform returned null, keeping the non-null return that the Factory
        // wrappers also enforce.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "mApplication.getSharedPr\u2026EY, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    @Provides
    public final FirebaseAnalytics provideFirebaseAnalytics() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.application);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "FirebaseAnalytics.getInstance(mApplication)");
        return firebaseAnalytics;
    }

    @Provides
    public final Geocoder provideGeocoder() {
        // A new Geocoder per call, tied to the application Context rather than to any activity.
        return new Geocoder(this.application);
    }
}
