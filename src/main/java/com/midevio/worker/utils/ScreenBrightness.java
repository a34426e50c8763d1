/*
 * Reads and writes the system screen-brightness setting on Android's 0–255 scale and applies the
 * same level to a window. setBrightness writes a system setting, so callers should first check
 * isWriteSettingsNeeded and obtain the permission.
 */
package com.midevio.worker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import timber.log.Timber;

public final class ScreenBrightness {
    public static final ScreenBrightness INSTANCE = new ScreenBrightness();

    private ScreenBrightness() {}

    /**
     * Below API 23 there is no runtime grant to check, so this reports false.
     */
    public final boolean isWriteSettingsNeeded(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return !Settings.System.canWrite(context);
        }
        return false;
    }

    public final int getBrightness(ContentResolver contentResolver) {
        int result;
        try {
            result = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Timber.e(e);
            // A missing setting is treated as 255, full brightness.
            result = 255;
        }
        return result;
    }

    public final void setBrightness(Window window, ContentResolver contentResolver, int value) {
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, value);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Maps 0–255 to the window's 0.0–1.0 override; for example, 128 becomes about 0.502. The
        // float cast prevents integer division, which would give 0 for any value below 255.
        layoutParams.screenBrightness = (float) value / 255;
        window.setAttributes(layoutParams);
    }
}
