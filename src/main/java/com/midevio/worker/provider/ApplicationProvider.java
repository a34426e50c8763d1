/*
 * Answers the repository's questions about the installed app and the device, looking each value up
 * again on every call. Nothing is cached, so a changed locale or network shows on the next read.
 * Every method goes through getContext, which reads the application component, so none may run
 * before that component exists.
 */
package com.midevio.worker.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.midevio.worker.MainApplication;

import java.util.Locale;

import javax.inject.Inject;

/**
 * What the repository needs to know of the app and the device: version, device id, language and
 * connectivity. It reads the application context from the component, which exists from
 * MainApplication.onCreate on.
 */
public final class ApplicationProvider {

    @Inject
    public ApplicationProvider() {
    }

    private Context getContext() {
        return MainApplication.Companion.getAppComponent().getContext();
    }

    /**
     * Looks up this app's own package with flags 0. The checked NameNotFoundException is wrapped
     * in an unchecked IllegalStateException, so callers need no try.
     */
    private PackageInfo getPackageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public final String getPackageName() {
        return getContext().getPackageName();
    }

    public final String getVersionName() {
        return getPackageInfo().versionName;
    }

    @SuppressWarnings("deprecation")
    public final int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    @SuppressLint("HardwareIds")
    public final String getDeviceId() {
        // ANDROID_ID may come back null; callers then get an empty string instead.
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * Locale.toString joins language and country with an underscore, e.g. fr_FR, while getLanguage
     * gives only fr.
     */
    public final String getLocale() {
        return Locale.getDefault().toString();
    }

    public final String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @SuppressWarnings("deprecation")
    private NetworkInfo getActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no active network.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    @SuppressWarnings("deprecation")
    public final boolean isNetworkAvailable() {
        NetworkInfo network = getActiveNetwork();
        return network != null && network.isConnected();
    }

    @SuppressWarnings("deprecation")
    public final boolean isWifiConnected() {
        NetworkInfo network = getActiveNetwork();
        // Only a connected Wi-Fi network counts. A connected mobile network returns false here but
        // true from isNetworkAvailable.
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
