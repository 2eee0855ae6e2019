/*
 * Supplies DateSplitter instances, which need no dependencies; get() builds a new one on every
 * call, while create() returns one shared factory.
 */
package com.norsania.norsania.ui.common.date;

import dagger.internal.Factory;

public final class DateSplitter_Factory implements Factory<DateSplitter> {
  @Override
  public DateSplitter get() {
    return newInstance();
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DateSplitter_Factory INSTANCE = new DateSplitter_Factory();
  }

  public static DateSplitter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link DateSplitter#DateSplitter()}. */
  public static DateSplitter newInstance() {
    return new DateSplitter();
  }
}
