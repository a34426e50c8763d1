package com.midevio.worker.data.provider.network.mockapi;

import javax.inject.Inject;

/**
 * Injected into the repository beside the real providers; nothing in the app calls it, so it
 * declares no call.
 */
public final class MockApiProvider {

    @Inject
    public MockApiProvider() {
    }
}
