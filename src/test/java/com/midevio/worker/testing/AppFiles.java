package com.midevio.worker.testing;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** The app's files as a test reaches them. */
public final class AppFiles {
    private AppFiles() {
    }

    /**
     * Makes the app's FileProvider find its folders again: it keeps the folders it first resolved for the whole
     * run, while Robolectric gives each test a data folder of its own.
     */
    public static void forgetProviderFolders() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
