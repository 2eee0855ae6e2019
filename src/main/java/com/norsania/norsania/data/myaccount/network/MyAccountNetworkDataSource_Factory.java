/*
 * Supplies MyAccountNetworkDataSource objects by resolving a MyAccountManager and a
 * MyAccountMapper from Providers and passing them to the constructor. Building a MyAccountMapper
 * needs both a MemberDataMapper and a MemberAddressMapper, as MyAccountMapper_Factory.newInstance
 * shows. So when the mapper is supplied through providers, that mapper chain is resolved along
 * with the data source.
 */
package com.norsania.norsania.data.myaccount.network;

import com.norsania.norsania.manager.MyAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountNetworkDataSource_Factory implements Factory<MyAccountNetworkDataSource> {
  private final Provider<MyAccountManager> myAccountManagerProvider;

  private final Provider<MyAccountMapper> myAccountMapperProvider;

  public MyAccountNetworkDataSource_Factory(Provider<MyAccountManager> myAccountManagerProvider,
      Provider<MyAccountMapper> myAccountMapperProvider) {
    this.myAccountManagerProvider = myAccountManagerProvider;
    this.myAccountMapperProvider = myAccountMapperProvider;
  }

  @Override
  public MyAccountNetworkDataSource get() {
    // Resolves the manager first and then the mapper, and constructs a new data source on every
    // call.
    return newInstance(myAccountManagerProvider.get(), myAccountMapperProvider.get());
  }

  public static MyAccountNetworkDataSource_Factory create(
      Provider<MyAccountManager> myAccountManagerProvider,
      Provider<MyAccountMapper> myAccountMapperProvider) {
    return new MyAccountNetworkDataSource_Factory(myAccountManagerProvider, myAccountMapperProvider);
  }

  /**
   * Lets callers that already hold a manager and a mapper build the data source without any
   * Provider.
   */
  public static MyAccountNetworkDataSource newInstance(MyAccountManager myAccountManager,
      MyAccountMapper myAccountMapper) {
    return new MyAccountNetworkDataSource(myAccountManager, myAccountMapper);
  }
}
