package com.midevio.worker.module.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

/**
 * Registered by each BaseActivity while it is resumed, for Wi-Fi and connectivity changes; the
 * screens read the network state when they load, so a change is only logged.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("Connectivity changed: %s", intent.getAction());
    }
}
