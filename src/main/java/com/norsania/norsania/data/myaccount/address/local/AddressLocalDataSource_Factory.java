/*
 * Supplies AddressLocalDataSource objects, which need no dependencies, so one shared factory
 * instance serves every caller of create().
 */
package com.norsania.norsania.data.myaccount.address.local;

import dagger.internal.Factory;

public final class AddressLocalDataSource_Factory implements Factory<AddressLocalDataSource> {
  @Override
  public AddressLocalDataSource get() {
    return newInstance();
  }

  public static AddressLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressLocalDataSource newInstance() {
    return new AddressLocalDataSource();
  }

  /**
   * The JVM initializes this nested class only on first access, so INSTANCE is created lazily and
   * once, and concurrent first calls to create() get the same object.
   */
  private static final class InstanceHolder {
    private static final AddressLocalDataSource_Factory INSTANCE = new AddressLocalDataSource_Factory();
  }
}
