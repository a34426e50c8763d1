package com.midevio.worker.testing;

import com.midevio.worker.backend.BackendServer;

import org.junit.rules.ExternalResource;

/** Starts the backend stand-in once per test class and points the app's providers at it. */
public final class Backend extends ExternalResource {
    private BackendServer server;

    public BackendServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = new BackendServer();
        // The same port for every class of the run: the app keeps URLs built at class load (e.g. the
        // login page of AuthenticationActivity's modes), and Robolectric keeps those classes loaded.
        String port = System.getProperty("midevio.backend.port");
        try {
            server.start(port == null ? 0 : Integer.parseInt(port));
        } catch (java.net.BindException taken) {
            server.start(0);
        }
        System.setProperty("midevio.backend.port", server.getBaseUrl().substring(server.getBaseUrl().lastIndexOf(':') + 1));
        System.setProperty("midevio.backend", server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("midevio.backend");
    }
}
