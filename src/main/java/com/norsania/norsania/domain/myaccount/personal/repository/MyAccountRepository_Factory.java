/*
 * Supplies MyAccountRepository objects to Dagger from a network data source provider and a local
 * data source provider. The constructor only stores the providers. get() asks each provider for a
 * value and passes both to newInstance, which calls the repository constructor, so every get()
 * yields a new repository.
 */
package com.norsania.norsania.domain.myaccount.personal.repository;

import com.norsania.norsania.data.myaccount.local.MyAccountLocalDataSource;
import com.norsania.norsania.data.myaccount.network.MyAccountNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountRepository_Factory implements Factory<MyAccountRepository> {
  private final Provider<MyAccountNetworkDataSource> dsProvider;

  private final Provider<MyAccountLocalDataSource> dsLocalProvider;

  public MyAccountRepository_Factory(Provider<MyAccountNetworkDataSource> dsProvider,
      Provider<MyAccountLocalDataSource> dsLocalProvider) {
    this.dsProvider = dsProvider;
    this.dsLocalProvider = dsLocalProvider;
  }

  @Override
  public MyAccountRepository get() {
    // The network source is fetched before the local one, because Java evaluates arguments left to
    // right.
    return newInstance(dsProvider.get(), dsLocalProvider.get());
  }

  public static MyAccountRepository_Factory create(Provider<MyAccountNetworkDataSource> dsProvider,
      Provider<MyAccountLocalDataSource> dsLocalProvider) {
    return new MyAccountRepository_Factory(dsProvider, dsLocalProvider);
  }

  public static MyAccountRepository newInstance(MyAccountNetworkDataSource ds,
      MyAccountLocalDataSource dsLocal) {
    return new MyAccountRepository(ds, dsLocal);
  }
}
