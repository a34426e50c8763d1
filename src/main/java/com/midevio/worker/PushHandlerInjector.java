/*
 * Sets the repository field of a PushHandler, either through injectMembers, which fetches from the
 * provider per call, or through the static injectHandler used by DaggerAppComponent.
 */
package com.midevio.worker;

import com.midevio.worker.repository.WorkerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushHandlerInjector implements MembersInjector<PushHandler> {
  private final Provider<WorkerRepository> repositoryProvider;

  public PushHandlerInjector(Provider<WorkerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PushHandler instance) {
    injectHandler(instance, repositoryProvider.get());
  }

  public static void injectHandler(PushHandler instance, WorkerRepository repository) {
    // Writing the field directly requires PushHandler.repository to be visible in this package,
    // not private.
    instance.repository = repository;
  }
}
