package com.midevio.worker.network;

import okhttp3.HttpUrl;

/**
 * The one backend setting: the providers' hard-coded hosts are the defaults, and the system
 * property midevio.backend (e.g. http://127.0.0.1:54321), when set, replaces scheme, host and port
 * of every base URL; the path stays.
 */
public final class BackendHost {

    private BackendHost() {
    }

    public static String baseUrl(String url) {
        String backend = System.getProperty("midevio.backend");
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        HttpUrl host = HttpUrl.get(backend);
        return HttpUrl.get(url).newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
    }
}
