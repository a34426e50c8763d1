package com.midevio.worker;

import com.midevio.worker.repository.WorkerRepository;

import dagger.MembersInjector;

public final class PushHandlerInjector implements MembersInjector<PushHandler> {
  /**
   * Writes the field directly, so repository must stay non-private in PushHandler.
   */
  public static void injectHandler(PushHandler instance, WorkerRepository repository) {
    instance.repository = repository;
  }
}
