/*
 * Lets Dagger build MenuMapper: each get() fetches a MenuFilter from the stored provider and
 * passes it to a new MenuMapper, so building a mapper first builds or fetches its filter.
 */
package com.norsania.norsania.data.net.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuMapper_Factory implements Factory<MenuMapper> {
  private final Provider<MenuFilter> menuFilterProvider;

  public MenuMapper_Factory(Provider<MenuFilter> menuFilterProvider) {
    this.menuFilterProvider = menuFilterProvider;
  }

  @Override
  public MenuMapper get() {
    return newInstance(menuFilterProvider.get());
  }

  public static MenuMapper_Factory create(Provider<MenuFilter> menuFilterProvider) {
    return new MenuMapper_Factory(menuFilterProvider);
  }

  public static MenuMapper newInstance(MenuFilter menuFilter) {
    return new MenuMapper(menuFilter);
  }
}
