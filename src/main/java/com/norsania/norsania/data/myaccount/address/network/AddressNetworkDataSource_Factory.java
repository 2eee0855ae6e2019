/*
 * Supplies AddressNetworkDataSource objects built from a MyAccountManager and a
 * MemberAddressMapper. Both are held as Providers and resolved only inside get(), manager first
 * and then mapper. newInstance() then passes them to the constructor in that same order. Calling
 * create() has the same effect as calling the public constructor with the same providers.
 */
package com.norsania.norsania.data.myaccount.address.network;

import com.norsania.norsania.manager.MyAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressNetworkDataSource_Factory implements Factory<AddressNetworkDataSource> {
  private final Provider<MyAccountManager> myAccountManagerProvider;

  private final Provider<MemberAddressMapper> memberAddressMapperProvider;

  public AddressNetworkDataSource_Factory(Provider<MyAccountManager> myAccountManagerProvider,
      Provider<MemberAddressMapper> memberAddressMapperProvider) {
    this.myAccountManagerProvider = myAccountManagerProvider;
    this.memberAddressMapperProvider = memberAddressMapperProvider;
  }

  @Override
  public AddressNetworkDataSource get() {
    // Returns a new data source per call; whether the manager or mapper is shared across calls is
    // decided by the providers, not here.
    return newInstance(myAccountManagerProvider.get(), memberAddressMapperProvider.get());
  }

  public static AddressNetworkDataSource_Factory create(
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<MemberAddressMapper> memberAddressMapperProvider) {
    return new AddressNetworkDataSource_Factory(myAccountManagerProvider, memberAddressMapperProvider);
  }

  public static AddressNetworkDataSource newInstance(MyAccountManager myAccountManager,
      MemberAddressMapper memberAddressMapper) {
    return new AddressNetworkDataSource(myAccountManager, memberAddressMapper);
  }
}
