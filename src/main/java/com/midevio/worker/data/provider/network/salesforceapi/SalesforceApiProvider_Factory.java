/*
 * Dagger factory with no dependencies that returns a new SalesforceApiProvider on every get call;
 * the factory itself is a single shared instance.
 */
package com.midevio.worker.data.provider.network.salesforceapi;

import dagger.internal.Factory;

public final class SalesforceApiProvider_Factory implements Factory<SalesforceApiProvider> {
  @Override
  public SalesforceApiProvider get() {
    return newInstance();
  }

  public static SalesforceApiProvider_Factory create() {
    return SalesforceApiProvider_FactoryHolder.INSTANCE;
  }

  public static SalesforceApiProvider newInstance() {
    return new SalesforceApiProvider();
  }

  /**
   * Holder class: INSTANCE is created once, by JVM class initialisation, on the first call to
   * create().
   */
  private static final class SalesforceApiProvider_FactoryHolder {
    private static final SalesforceApiProvider_Factory INSTANCE = new SalesforceApiProvider_Factory();
  }
}
