/*
 * Supplies a SearchQueryValidator by delegating to AppModule.getSearchQueryValidator; get() and
 * the static create and helper methods all work from the single module reference stored at
 * construction.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.marketplace.view.search.SearchQueryValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetSearchQueryValidatorFactory implements Factory<SearchQueryValidator> {
  private final AppModule module;

  public AppModule_GetSearchQueryValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SearchQueryValidator get() {
    return getSearchQueryValidator(module);
  }

  public static AppModule_GetSearchQueryValidatorFactory create(AppModule module) {
    return new AppModule_GetSearchQueryValidatorFactory(module);
  }

  public static SearchQueryValidator getSearchQueryValidator(AppModule instance) {
    // A null return from the module method makes checkNotNullFromProvides throw
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.getSearchQueryValidator());
  }
}
