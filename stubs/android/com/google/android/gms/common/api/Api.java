// Stand-in for com.google.android.gms.common.api.Api (play-services-base), because it only talks to Google Play services on the device, which no
// host here has. Only the members the app calls.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
