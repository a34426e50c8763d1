// Stand-in for the Accengage (A4S) SDK initializer, because the SDK is not served by the registry.
// init starts the SDK context (A4SService.A4SContext) that the SDK's job services use.
package com.ad4screen.sdk;

import android.content.Context;

public final class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();

    private SdkInitializer() {}

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        A4SService.start(context);
        Log.debug("SdkInitializer|init");
    }
}
