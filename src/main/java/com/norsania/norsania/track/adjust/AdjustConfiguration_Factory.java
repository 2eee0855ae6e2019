/*
 * Supplies AdjustConfiguration objects to Dagger. get and newInstance each build a fresh one,
 * while create hands out a single shared factory that InstanceHolder creates on first use.
 */
package com.norsania.norsania.track.adjust;

import dagger.internal.Factory;

public final class AdjustConfiguration_Factory implements Factory<AdjustConfiguration> {
  @Override
  public AdjustConfiguration get() {
    return newInstance();
  }

  public static AdjustConfiguration_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdjustConfiguration newInstance() {
    return new AdjustConfiguration();
  }

  private static final class InstanceHolder {
    private static final AdjustConfiguration_Factory INSTANCE = new AdjustConfiguration_Factory();
  }
}
