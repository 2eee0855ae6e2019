/*
 * Supplies MemberDataMapper objects, which need no dependencies, through a single factory instance
 * that is created lazily.
 */
package com.norsania.norsania.data.myaccount.network;

import dagger.internal.Factory;

public final class MemberDataMapper_Factory implements Factory<MemberDataMapper> {
  @Override
  public MemberDataMapper get() {
    // Unlike the factory, the mapper is not shared: every call returns a new one.
    return newInstance();
  }

  public static MemberDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberDataMapper newInstance() {
    return new MemberDataMapper();
  }

  private static final class InstanceHolder {
    private static final MemberDataMapper_Factory INSTANCE = new MemberDataMapper_Factory();
  }
}
