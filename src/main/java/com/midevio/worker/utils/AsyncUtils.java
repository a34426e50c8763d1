/*
 * Applies one threading rule to Observable, Single and Completable: subscription, and so the work,
 * happens on the io scheduler, and every result, error or completion is delivered on the Android
 * main thread.
 */
package com.midevio.worker.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs the work on the io scheduler and hands its results to the main thread.
 */
public final class AsyncUtils {
    /**
     * No instances; only the static helpers are used.
     */
    private AsyncUtils() {}

    public static <T> Observable<T> asyncObservable(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> asyncSingle(Single<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Completable asyncCompletable(Completable source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
