/*
 * Produces ReturnsRepository objects from three dependencies: a returns API data source, an app
 * memory data source and a CountryProvider. Each is held as a Provider and resolved only inside
 * get(), so any failure in obtaining a dependency surfaces when a repository is requested rather
 * than when the factory is created. All construction goes through newInstance.
 */
package com.norsania.data.repositories;

import com.norsania.data.datasources.api.contracts.ReturnsApiDataSourceContract;
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract;
import com.norsania.data.providers.CountryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnsRepository_Factory implements Factory<ReturnsRepository> {
  private final Provider<ReturnsApiDataSourceContract> returnsApiDataSourceProvider;

  private final Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider;

  private final Provider<CountryProvider> countryProvider;

  public ReturnsRepository_Factory(
      Provider<ReturnsApiDataSourceContract> returnsApiDataSourceProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider,
      Provider<CountryProvider> countryProvider) {
    this.returnsApiDataSourceProvider = returnsApiDataSourceProvider;
    this.appMemoryDataSourceProvider = appMemoryDataSourceProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public ReturnsRepository get() {
    // Providers are resolved in argument order (API source, then memory source, then country)
    // before the new repository is constructed.
    return newInstance(returnsApiDataSourceProvider.get(), appMemoryDataSourceProvider.get(), countryProvider.get());
  }

  public static ReturnsRepository_Factory create(
      Provider<ReturnsApiDataSourceContract> returnsApiDataSourceProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider,
      Provider<CountryProvider> countryProvider) {
    return new ReturnsRepository_Factory(returnsApiDataSourceProvider, appMemoryDataSourceProvider, countryProvider);
  }

  /**
   * Argument order here must stay aligned with both get() and the ReturnsRepository constructor.
   */
  public static ReturnsRepository newInstance(ReturnsApiDataSourceContract returnsApiDataSource,
      AppMemoryDataSourceContract appMemoryDataSource, CountryProvider countryProvider) {
    return new ReturnsRepository(returnsApiDataSource, appMemoryDataSource, countryProvider);
  }
}
