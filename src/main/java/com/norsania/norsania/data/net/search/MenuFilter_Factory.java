/*
 * Builds MenuFilter objects for the Dagger graph: the graph passes in a provider of
 * SectionNameMenuFilterPredicate, and each get() asks that provider for a predicate and wraps it
 * in a new MenuFilter.
 */
package com.norsania.norsania.data.net.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuFilter_Factory implements Factory<MenuFilter> {
  private final Provider<SectionNameMenuFilterPredicate> predicateProvider;

  public MenuFilter_Factory(Provider<SectionNameMenuFilterPredicate> predicateProvider) {
    this.predicateProvider = predicateProvider;
  }

  @Override
  public MenuFilter get() {
    // Nothing is cached here, so any sharing has to come from a scoped provider.
    return newInstance(predicateProvider.get());
  }

  public static MenuFilter_Factory create(
      Provider<SectionNameMenuFilterPredicate> predicateProvider) {
    return new MenuFilter_Factory(predicateProvider);
  }

  public static MenuFilter newInstance(SectionNameMenuFilterPredicate predicate) {
    return new MenuFilter(predicate);
  }
}
