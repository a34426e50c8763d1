/*
 * Supplies the Activity it was built with, both as Activity and as Context, so an activity-level
 * component resolves Context to that activity.
 */
package com.midevio.worker.di.module;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity mActivity) { super();
        // Throws before storing if the activity is null, so the provider methods never return
        // null.
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.activity = mActivity;
    }

    @Provides
    public final Activity provideActivity() {
        return this.activity;
    }

    @Provides
    public final Context provideContext() {
        return this.activity;
    }
}
