/*
 * Creates FeaturesRepository objects that combine a features API data source with an app memory
 * data source, both reached through injected Providers. Building the factory through create() or
 * the constructor only records the providers; the data sources are pulled on each get() and passed
 * to newInstance, which performs the constructor call.
 */
package com.norsania.data.repositories;

import com.norsania.data.datasources.api.contracts.FeaturesApiDataSourceContract;
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesRepository_Factory implements Factory<FeaturesRepository> {
  private final Provider<FeaturesApiDataSourceContract> featuresApiDataSourceProvider;

  private final Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider;

  public FeaturesRepository_Factory(
      Provider<FeaturesApiDataSourceContract> featuresApiDataSourceProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider) {
    this.featuresApiDataSourceProvider = featuresApiDataSourceProvider;
    this.appMemoryDataSourceProvider = appMemoryDataSourceProvider;
  }

  @Override
  public FeaturesRepository get() {
    return newInstance(featuresApiDataSourceProvider.get(), appMemoryDataSourceProvider.get());
  }

  public static FeaturesRepository_Factory create(
      Provider<FeaturesApiDataSourceContract> featuresApiDataSourceProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider) {
    return new FeaturesRepository_Factory(featuresApiDataSourceProvider, appMemoryDataSourceProvider);
  }

  /**
   * Parameter order mirrors the FeaturesRepository constructor, API source first and memory source
   * second, and get() relies on that same order.
   */
  public static FeaturesRepository newInstance(FeaturesApiDataSourceContract featuresApiDataSource,
      AppMemoryDataSourceContract appMemoryDataSource) {
    return new FeaturesRepository(featuresApiDataSource, appMemoryDataSource);
  }
}
