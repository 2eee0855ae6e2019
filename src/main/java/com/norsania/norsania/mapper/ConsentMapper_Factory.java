/*
 * Dagger factory for ConsentMapper, which needs no dependencies; create always returns one shared
 * factory, while get builds a new mapper on each call.
 */
package com.norsania.norsania.mapper;

import dagger.internal.Factory;

public final class ConsentMapper_Factory implements Factory<ConsentMapper> {
  @Override
  public ConsentMapper get() {
    return newInstance();
  }

  public static ConsentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsentMapper newInstance() {
    return new ConsentMapper();
  }

  /**
   * The holder class delays building the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final ConsentMapper_Factory INSTANCE = new ConsentMapper_Factory();
  }
}
