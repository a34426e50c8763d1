package com.midevio.worker.module.common.base;

import dagger.MembersInjector;

import com.midevio.worker.repository.WorkerRepository;

public final class BasePresenterMembersInjector implements MembersInjector<BasePresenter> {

    /**
     * Assigns the public field directly, so the field must stay non-private for injection.
     */
    public static void injectDataManagerAccessor(BasePresenter instance, WorkerRepository dataManagerAccessor) {
        instance.dataManagerAccessor = dataManagerAccessor;
    }
}
