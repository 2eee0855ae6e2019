/*
 * Dagger factory for MyAccountDataProvider, which has no dependencies: create returns one shared
 * factory held in a lazily initialized holder class, while get and newInstance build a new
 * provider on every call.
 */
package com.norsania.norsania.marketplace.view.productListing;

import dagger.internal.Factory;

public final class MyAccountDataProvider_Factory implements Factory<MyAccountDataProvider> {
  @Override
  public MyAccountDataProvider get() {
    return newInstance();
  }

  public static MyAccountDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyAccountDataProvider newInstance() {
    return new MyAccountDataProvider();
  }

  private static final class InstanceHolder {
    private static final MyAccountDataProvider_Factory INSTANCE = new MyAccountDataProvider_Factory();
  }
}
