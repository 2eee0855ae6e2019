/*
 * Dagger factory for the dependency-free StreetTypeValidator; every get() returns a new validator,
 * and create() always returns the same factory.
 */
package com.norsania.norsania.validation;

import dagger.internal.Factory;

public final class StreetTypeValidator_Factory implements Factory<StreetTypeValidator> {
  @Override
  public StreetTypeValidator get() {
    return newInstance();
  }

  public static StreetTypeValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreetTypeValidator newInstance() {
    return new StreetTypeValidator();
  }

  /**
   * Initialized the first time create() is used.
   */
  private static final class InstanceHolder {
    private static final StreetTypeValidator_Factory INSTANCE = new StreetTypeValidator_Factory();
  }
}
