/*
 * Creates TransactionsRepository instances around a TransactionsApiDataSourceContract drawn from
 * an injected Provider, with a fresh repository built on every get() call and the data source
 * passed through without checks.
 */
package com.norsania.data.repositories;

import com.norsania.data.datasources.api.contracts.TransactionsApiDataSourceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsRepository_Factory implements Factory<TransactionsRepository> {
  private final Provider<TransactionsApiDataSourceContract> transactionsApiDataSourceProvider;

  /**
   * Only stores the provider; no data source is requested until get(), and a null provider would
   * fail only there, when it is dereferenced.
   */
  public TransactionsRepository_Factory(
      Provider<TransactionsApiDataSourceContract> transactionsApiDataSourceProvider) {
    this.transactionsApiDataSourceProvider = transactionsApiDataSourceProvider;
  }

  @Override
  public TransactionsRepository get() {
    return newInstance(transactionsApiDataSourceProvider.get());
  }

  public static TransactionsRepository_Factory create(
      Provider<TransactionsApiDataSourceContract> transactionsApiDataSourceProvider) {
    return new TransactionsRepository_Factory(transactionsApiDataSourceProvider);
  }

  public static TransactionsRepository newInstance(
      TransactionsApiDataSourceContract transactionsApiDataSource) {
    return new TransactionsRepository(transactionsApiDataSource);
  }
}
