/*
 * Supplies NorsaniaTrackProvider instances, which need no dependencies. create returns one shared
 * factory held in a nested holder class, while get() builds a new NorsaniaTrackProvider on every
 * call.
 */
package com.norsania.norsania.presentation.login;

import dagger.internal.Factory;

public final class NorsaniaTrackProvider_Factory implements Factory<NorsaniaTrackProvider> {
  @Override
  public NorsaniaTrackProvider get() {
    return newInstance();
  }

  public static NorsaniaTrackProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NorsaniaTrackProvider newInstance() {
    return new NorsaniaTrackProvider();
  }

  private static final class InstanceHolder {
    private static final NorsaniaTrackProvider_Factory INSTANCE = new NorsaniaTrackProvider_Factory();
  }
}
