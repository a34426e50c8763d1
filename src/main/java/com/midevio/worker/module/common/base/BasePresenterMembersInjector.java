/*
 * Fills the injected repository field of a BasePresenter from a Dagger Provider. Each
 * injectMembers call asks the provider again, so the provider's scope decides whether presenters
 * share one repository.
 */
package com.midevio.worker.module.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.midevio.worker.repository.WorkerRepository;

public final class BasePresenterMembersInjector implements MembersInjector<BasePresenter> {
    private final Provider<WorkerRepository> dataManagerAccessorProvider;

    public BasePresenterMembersInjector(Provider<WorkerRepository> dataManagerAccessorProvider) {
        this.dataManagerAccessorProvider = dataManagerAccessorProvider;
    }

    @Override
    public void injectMembers(BasePresenter instance) {
        injectDataManagerAccessor(instance, dataManagerAccessorProvider.get());
    }


    /**
     * Writes the public field directly and overwrites any value already there, with no null check.
     */
    public static void injectDataManagerAccessor(BasePresenter instance, WorkerRepository dataManagerAccessor) {
        instance.dataManagerAccessor = dataManagerAccessor;
    }
}
