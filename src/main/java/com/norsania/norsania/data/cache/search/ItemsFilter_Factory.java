/*
 * Dagger factory for ItemsFilter, which needs no dependencies: create returns one shared factory
 * from a lazily loaded holder class, while get and newInstance build a new ItemsFilter on each
 * call.
 */
package com.norsania.norsania.data.cache.search;

import dagger.internal.Factory;

public final class ItemsFilter_Factory implements Factory<ItemsFilter> {
  @Override
  public ItemsFilter get() {
    return newInstance();
  }

  public static ItemsFilter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemsFilter newInstance() {
    return new ItemsFilter();
  }

  private static final class InstanceHolder {
    private static final ItemsFilter_Factory INSTANCE = new ItemsFilter_Factory();
  }
}
