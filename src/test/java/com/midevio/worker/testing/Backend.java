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
        server.start();
        System.setProperty("midevio.backend", server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("midevio.backend");
    }
}
