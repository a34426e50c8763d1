/*
 * Generic Dagger members injector for ViewBoundPresenter. On each call, injectMembers pulls a
 * repository from the provider and writes it into the instance's public field, whatever the view
 * contract type T is.
 */
package com.midevio.worker.module.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.midevio.worker.repository.WorkerRepository;

public final class ViewBoundPresenterMembersInjector<T extends ViewContract> implements MembersInjector<ViewBoundPresenter<T>> {
    private final Provider<WorkerRepository> dataManagerAccessorProvider;

    public ViewBoundPresenterMembersInjector(Provider<WorkerRepository> dataManagerAccessorProvider) {
        this.dataManagerAccessorProvider = dataManagerAccessorProvider;
    }

    @Override
    public void injectMembers(ViewBoundPresenter<T> instance) {
        injectDataManagerAccessor(instance, dataManagerAccessorProvider.get());
    }


    /**
     * Static entry point that writes the field directly and overwrites any earlier value.
     */
    public static <T extends ViewContract> void injectDataManagerAccessor(ViewBoundPresenter<T> instance, WorkerRepository dataManagerAccessor) {
        instance.dataManagerAccessor = dataManagerAccessor;
    }

}
