/*
 * Fills the repository field of a MidevioMessagingService: injectMembers asks the provider for a
 * repository each time it runs and forwards it to injectService, the same static entry point
 * DaggerAppComponent uses with its scoped repository.
 */
package com.midevio.worker;

import com.midevio.worker.repository.WorkerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MidevioMessagingServiceInjector implements MembersInjector<MidevioMessagingService> {
  private final Provider<WorkerRepository> repositoryProvider;

  public MidevioMessagingServiceInjector(Provider<WorkerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MidevioMessagingService instance) {
    injectService(instance, repositoryProvider.get());
  }

  /**
   * Writes the field directly, so repository must stay non-private in MidevioMessagingService.
   */
  public static void injectService(MidevioMessagingService instance, WorkerRepository repository) {
    instance.repository = repository;
  }
}
