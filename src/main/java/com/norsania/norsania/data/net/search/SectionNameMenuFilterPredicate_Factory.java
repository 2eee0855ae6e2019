/*
 * Dagger factory for SectionNameMenuFilterPredicate, which needs no inputs: create() always
 * returns one shared factory, while get() builds a new predicate each time.
 */
package com.norsania.norsania.data.net.search;

import dagger.internal.Factory;

public final class SectionNameMenuFilterPredicate_Factory implements Factory<SectionNameMenuFilterPredicate> {
  @Override
  public SectionNameMenuFilterPredicate get() {
    return newInstance();
  }

  public static SectionNameMenuFilterPredicate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SectionNameMenuFilterPredicate newInstance() {
    return new SectionNameMenuFilterPredicate();
  }

  /**
   * The holder class is initialised on first access, and the JVM makes that initialisation
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final SectionNameMenuFilterPredicate_Factory INSTANCE = new SectionNameMenuFilterPredicate_Factory();
  }
}
