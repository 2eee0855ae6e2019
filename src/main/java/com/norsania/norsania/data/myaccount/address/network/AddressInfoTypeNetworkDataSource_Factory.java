/*
 * Builds AddressInfoTypeNetworkDataSource objects around an AddressInfoTypesManager, which is
 * resolved from a Provider when get() is called. create() wraps a provider in a new factory on
 * each call. newInstance() skips the provider for callers that already hold a manager.
 */
package com.norsania.norsania.data.myaccount.address.network;

import com.norsania.norsania.manager.AddressInfoTypesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressInfoTypeNetworkDataSource_Factory implements Factory<AddressInfoTypeNetworkDataSource> {
  private final Provider<AddressInfoTypesManager> addressInfoTypesManagerProvider;

  public AddressInfoTypeNetworkDataSource_Factory(
      Provider<AddressInfoTypesManager> addressInfoTypesManagerProvider) {
    this.addressInfoTypesManagerProvider = addressInfoTypesManagerProvider;
  }

  @Override
  public AddressInfoTypeNetworkDataSource get() {
    // Builds a new data source on every call; whether the manager is shared between those data
    // sources is up to the provider.
    return newInstance(addressInfoTypesManagerProvider.get());
  }

  public static AddressInfoTypeNetworkDataSource_Factory create(
      Provider<AddressInfoTypesManager> addressInfoTypesManagerProvider) {
    return new AddressInfoTypeNetworkDataSource_Factory(addressInfoTypesManagerProvider);
  }

  public static AddressInfoTypeNetworkDataSource newInstance(
      AddressInfoTypesManager addressInfoTypesManager) {
    return new AddressInfoTypeNetworkDataSource(addressInfoTypesManager);
  }
}
