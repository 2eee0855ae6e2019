/*
 * Dependency-free Dagger factory for StreetNumberTypeValidator; get() and newInstance() each
 * produce a new validator, while create() hands out one shared factory.
 */
package com.norsania.norsania.validation;

import dagger.internal.Factory;

public final class StreetNumberTypeValidator_Factory implements Factory<StreetNumberTypeValidator> {
  @Override
  public StreetNumberTypeValidator get() {
    return newInstance();
  }

  public static StreetNumberTypeValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreetNumberTypeValidator newInstance() {
    return new StreetNumberTypeValidator();
  }

  /**
   * The JVM initializes this holder on first access from create(), so INSTANCE is built once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final StreetNumberTypeValidator_Factory INSTANCE = new StreetNumberTypeValidator_Factory();
  }
}
