// Stand-in for com.google.android.gms.common.api.PendingResult (play-services-base), because it only talks to Google Play services on the device, which no
// host here has. Only the members the app calls.
// A result known when it is made; its callback runs on the main thread, as on a device.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
