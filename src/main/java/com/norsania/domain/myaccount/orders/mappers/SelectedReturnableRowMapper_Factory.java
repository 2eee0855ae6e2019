/*
 * Hands out SelectedReturnableRowMapper objects, which need no dependencies, through one shared
 * factory instance.
 */
package com.norsania.domain.myaccount.orders.mappers;

import dagger.internal.Factory;

public final class SelectedReturnableRowMapper_Factory implements Factory<SelectedReturnableRowMapper> {
  @Override
  public SelectedReturnableRowMapper get() {
    return newInstance();
  }

  public static SelectedReturnableRowMapper_Factory create() {
    // Returns the holder's single factory, so every create call gets the same object.
    return InstanceHolder.INSTANCE;
  }

  public static SelectedReturnableRowMapper newInstance() {
    return new SelectedReturnableRowMapper();
  }

  private static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is touched, and JVM class initialization makes that
     * happen once.
     */
    private static final SelectedReturnableRowMapper_Factory INSTANCE = new SelectedReturnableRowMapper_Factory();
  }
}
