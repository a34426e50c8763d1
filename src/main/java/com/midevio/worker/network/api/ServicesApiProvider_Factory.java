/*
 * Dagger factory for ServicesApiProvider: the stateless factory is a lazily created singleton,
 * while get and create build a new provider, with its own Retrofit client, on each call.
 */
package com.midevio.worker.network.api;

import dagger.internal.Factory;

public final class ServicesApiProvider_Factory implements Factory<ServicesApiProvider> {
  private static final class SingletonHolder{
    private static final ServicesApiProvider_Factory INSTANCE = new ServicesApiProvider_Factory();
  }
  public static  ServicesApiProvider_Factory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static  ServicesApiProvider create() {
    return new ServicesApiProvider();
  }

  @Override
  public  ServicesApiProvider get() {
    return create();
  }
}
