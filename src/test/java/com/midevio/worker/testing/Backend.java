package com.midevio.worker.testing;

import com.midevio.worker.backend.BackendServer;

import org.junit.rules.ExternalResource;

/** Starts the backend stand-in once per test class and points the app's providers at it. */
public final class Backend extends ExternalResource {
    private static int port;
    private BackendServer server;

    public BackendServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = new BackendServer();
        // The app keeps the sign-in page's address for the whole process (AuthenticationActivity's
        // LOGIN constant), so every class of a run gets a fresh stand-in on the first one's port.
        server.start(port);
        port = java.net.URI.create(server.getBaseUrl()).getPort();
        System.setProperty("midevio.backend", server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("midevio.backend");
    }
}
