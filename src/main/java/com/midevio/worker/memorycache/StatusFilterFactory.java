package com.midevio.worker.memorycache;

import dagger.internal.Factory;

/**
 * Dagger factory of the in-memory cache. Each get() builds a new MemoryCacheProvider; the
 * component wraps this factory in DoubleCheck, so it keeps one cache.
 */
public final class StatusFilterFactory implements Factory<MemoryCacheProvider> {
    /**
     * Holder idiom: the shared factory is created on the first create() call.
     */
    private static final class SingletonHolder {
        private static final StatusFilterFactory INSTANCE = new StatusFilterFactory();
    }

    public static StatusFilterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static MemoryCacheProvider newInstance() {
        return new MemoryCacheProvider();
    }

    @Override
    public MemoryCacheProvider get() {
        return newInstance();
    }
}
