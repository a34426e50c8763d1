/*
 * Hands out AemAuthUseCase objects; one shared factory lives in a lazily loaded holder class, but
 * each get call builds a fresh use case.
 */
package com.midevio.worker.identity;

import dagger.internal.Factory;

public final class AemAuthUseCaseFactory implements Factory<AemAuthUseCase> {

    public static AemAuthUseCaseFactory getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public AemAuthUseCase get() {
        return newInstance();
    }

    public static AemAuthUseCase newInstance() {
        return new AemAuthUseCase();
    }

    private static final class InstanceHolder {
        private static final AemAuthUseCaseFactory instance = new AemAuthUseCaseFactory();
    }
}
