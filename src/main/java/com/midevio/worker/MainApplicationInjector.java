/*
 * Sets the WorkerRepository field of a MainApplication: injectMembers pulls a repository from the
 * provider on each call and hands it to the static injectApplication, which DaggerAppComponent
 * also calls directly with its shared repository.
 */
package com.midevio.worker;

import com.midevio.worker.repository.WorkerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainApplicationInjector implements MembersInjector<MainApplication> {
  private final Provider<WorkerRepository> repositoryProvider;

  public MainApplicationInjector(Provider<WorkerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectApplication(instance, repositoryProvider.get());
  }

  public static void injectApplication(MainApplication instance, WorkerRepository repository) {
    // A plain field write from another class in this package, so MainApplication.repository cannot
    // be private.
    instance.repository = repository;
  }
}
