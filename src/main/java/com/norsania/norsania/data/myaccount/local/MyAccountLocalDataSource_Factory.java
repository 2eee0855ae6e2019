/*
 * Supplies MyAccountLocalDataSource objects, which take no constructor arguments; create() returns
 * the one factory held in InstanceHolder.
 */
package com.norsania.norsania.data.myaccount.local;

import dagger.internal.Factory;

public final class MyAccountLocalDataSource_Factory implements Factory<MyAccountLocalDataSource> {
  @Override
  public MyAccountLocalDataSource get() {
    // Each get() still constructs a new data source, even though the factory itself is shared.
    return newInstance();
  }

  public static MyAccountLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyAccountLocalDataSource newInstance() {
    return new MyAccountLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final MyAccountLocalDataSource_Factory INSTANCE = new MyAccountLocalDataSource_Factory();
  }
}
