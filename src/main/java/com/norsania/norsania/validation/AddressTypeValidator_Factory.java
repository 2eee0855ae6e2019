/*
 * Dagger factory for the dependency-free AddressTypeValidator; every get() returns a new
 * validator.
 */
package com.norsania.norsania.validation;

import dagger.internal.Factory;

public final class AddressTypeValidator_Factory implements Factory<AddressTypeValidator> {
  @Override
  public AddressTypeValidator get() {
    return newInstance();
  }

  public static AddressTypeValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressTypeValidator newInstance() {
    return new AddressTypeValidator();
  }

  /**
   * The JVM initializes this holder the first time create() reads INSTANCE, so the shared factory
   * is built once and lazily.
   */
  private static final class InstanceHolder {
    private static final AddressTypeValidator_Factory INSTANCE = new AddressTypeValidator_Factory();
  }
}
