package com.midevio.worker;

import com.midevio.worker.repository.WorkerRepository;

import dagger.MembersInjector;

public final class MidevioMessagingServiceInjector implements MembersInjector<MidevioMessagingService> {
  /**
   * Writes the field directly, so repository must stay non-private in MidevioMessagingService.
   */
  public static void injectService(MidevioMessagingService instance, WorkerRepository repository) {
    instance.repository = repository;
  }
}
