/*
 * Supplies ConsentsMemoryDataSource objects from a dependency-free factory, so create() returns
 * one shared factory instance.
 */
package com.norsania.data.datasources.memory;

import dagger.internal.Factory;

public final class ConsentsMemoryDataSource_Factory implements Factory<ConsentsMemoryDataSource> {
  @Override
  public ConsentsMemoryDataSource get() {
    // Every call yields a new ConsentsMemoryDataSource; the factory keeps no instance between
    // calls.
    return newInstance();
  }

  public static ConsentsMemoryDataSource_Factory create() {
    // InstanceHolder creates the factory once, when create() first touches it.
    return InstanceHolder.INSTANCE;
  }

  public static ConsentsMemoryDataSource newInstance() {
    return new ConsentsMemoryDataSource();
  }

  private static final class InstanceHolder {
    private static final ConsentsMemoryDataSource_Factory INSTANCE = new ConsentsMemoryDataSource_Factory();
  }
}
