/*
 * Supplies CardsMigrationRepository instances built from two dependencies, a
 * ConsentsApiDataSourceContract and a ConsentsMemoryDataSourceContract, each taken from its own
 * Provider. The factory stores both providers untouched, resolves them together every time get()
 * runs, and hands the pair to the repository constructor.
 */
package com.norsania.data.repositories;

import com.norsania.data.datasources.api.contracts.ConsentsApiDataSourceContract;
import com.norsania.data.datasources.memory.contracts.ConsentsMemoryDataSourceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsMigrationRepository_Factory implements Factory<CardsMigrationRepository> {
  private final Provider<ConsentsApiDataSourceContract> datasourceProvider;

  private final Provider<ConsentsMemoryDataSourceContract> memoryDataSourceProvider;

  public CardsMigrationRepository_Factory(
      Provider<ConsentsApiDataSourceContract> datasourceProvider,
      Provider<ConsentsMemoryDataSourceContract> memoryDataSourceProvider) {
    this.datasourceProvider = datasourceProvider;
    this.memoryDataSourceProvider = memoryDataSourceProvider;
  }

  @Override
  public CardsMigrationRepository get() {
    // Arguments are evaluated left to right, so the API data source is requested before the memory
    // one; each call yields a separate repository object.
    return newInstance(datasourceProvider.get(), memoryDataSourceProvider.get());
  }

  public static CardsMigrationRepository_Factory create(
      Provider<ConsentsApiDataSourceContract> datasourceProvider,
      Provider<ConsentsMemoryDataSourceContract> memoryDataSourceProvider) {
    return new CardsMigrationRepository_Factory(datasourceProvider, memoryDataSourceProvider);
  }

  public static CardsMigrationRepository newInstance(
      ConsentsApiDataSourceContract datasource, ConsentsMemoryDataSourceContract memoryDataSource) {
    return new CardsMigrationRepository(datasource, memoryDataSource);
  }
}
