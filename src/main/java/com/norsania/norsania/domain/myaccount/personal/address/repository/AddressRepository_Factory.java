/*
 * Assembles AddressRepository from three data sources: the address network source, the local
 * source and the address-info-type network source. get() resolves all three providers on each call
 * and passes them to newInstance in the constructor's order. No instance is cached, so every get()
 * call yields a new repository. If the constructor's parameters change, all three places must
 * change with it: the fields, create() and newInstance.
 */
package com.norsania.norsania.domain.myaccount.personal.address.repository;

import com.norsania.norsania.data.myaccount.address.local.AddressLocalDataSource;
import com.norsania.norsania.data.myaccount.address.network.AddressInfoTypeNetworkDataSource;
import com.norsania.norsania.data.myaccount.address.network.AddressNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  /**
   * Supplies the network data source, which is the first constructor argument.
   */
  private final Provider<AddressNetworkDataSource> addressNetworkDataSourceProvider;

  /**
   * Supplies the local data source, which is the second constructor argument.
   */
  private final Provider<AddressLocalDataSource> addressLocalDataSourceProvider;

  /**
   * Supplies the info-type network data source, which is the third constructor argument.
   */
  private final Provider<AddressInfoTypeNetworkDataSource> addressInfoTypeNetworkDataSourceProvider;

  public AddressRepository_Factory(
      Provider<AddressNetworkDataSource> addressNetworkDataSourceProvider,
      Provider<AddressLocalDataSource> addressLocalDataSourceProvider,
      Provider<AddressInfoTypeNetworkDataSource> addressInfoTypeNetworkDataSourceProvider) {
    this.addressNetworkDataSourceProvider = addressNetworkDataSourceProvider;
    this.addressLocalDataSourceProvider = addressLocalDataSourceProvider;
    this.addressInfoTypeNetworkDataSourceProvider = addressInfoTypeNetworkDataSourceProvider;
  }

  @Override
  public AddressRepository get() {
    // The providers are resolved left to right (network, local, info-type), so any side effects of
    // creating them happen in that order.
    return newInstance(addressNetworkDataSourceProvider.get(), addressLocalDataSourceProvider.get(), addressInfoTypeNetworkDataSourceProvider.get());
  }

  public static AddressRepository_Factory create(
      Provider<AddressNetworkDataSource> addressNetworkDataSourceProvider,
      Provider<AddressLocalDataSource> addressLocalDataSourceProvider,
      Provider<AddressInfoTypeNetworkDataSource> addressInfoTypeNetworkDataSourceProvider) {
    // Keeps the same parameter order as the constructor.
    return new AddressRepository_Factory(addressNetworkDataSourceProvider, addressLocalDataSourceProvider, addressInfoTypeNetworkDataSourceProvider);
  }

  public static AddressRepository newInstance(AddressNetworkDataSource addressNetworkDataSource,
      AddressLocalDataSource addressLocalDataSource,
      AddressInfoTypeNetworkDataSource addressInfoTypeNetworkDataSource) {
    // The arguments are forwarded unchanged and without null checks.
    return new AddressRepository(addressNetworkDataSource, addressLocalDataSource, addressInfoTypeNetworkDataSource);
  }
}
