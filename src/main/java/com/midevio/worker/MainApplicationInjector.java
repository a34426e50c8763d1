package com.midevio.worker;

import com.midevio.worker.repository.WorkerRepository;

import dagger.MembersInjector;

public final class MainApplicationInjector implements MembersInjector<MainApplication> {
  /**
   * Writes the field directly, so repository must stay non-private in MainApplication.
   */
  public static void injectApplication(MainApplication instance, WorkerRepository repository) {
    instance.repository = repository;
  }
}
