/*
 * Builds FeaturesMapper without dependencies. create hands out one shared factory, while get still
 * returns a new mapper on each call.
 */
package com.norsania.data.datasources.api.mappers.features;

import dagger.internal.Factory;

public final class FeaturesMapper_Factory implements Factory<FeaturesMapper> {
  @Override
  public FeaturesMapper get() {
    return newInstance();
  }

  public static FeaturesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeaturesMapper newInstance() {
    return new FeaturesMapper();
  }

  /**
   * Initialized lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final FeaturesMapper_Factory INSTANCE = new FeaturesMapper_Factory();
  }
}
