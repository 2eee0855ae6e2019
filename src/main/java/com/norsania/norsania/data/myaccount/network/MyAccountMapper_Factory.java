/*
 * Builds MyAccountMapper objects from a MemberDataMapper and a MemberAddressMapper, each resolved
 * from its own Provider. get() resolves the member data mapper first and the address mapper
 * second. newInstance() then passes both to the two-argument constructor. The MemberAddressMapper
 * type comes from the address network package.
 */
package com.norsania.norsania.data.myaccount.network;

import com.norsania.norsania.data.myaccount.address.network.MemberAddressMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountMapper_Factory implements Factory<MyAccountMapper> {
  private final Provider<MemberDataMapper> memberDataMapperProvider;

  private final Provider<MemberAddressMapper> memberAddressMapperProvider;

  public MyAccountMapper_Factory(Provider<MemberDataMapper> memberDataMapperProvider,
      Provider<MemberAddressMapper> memberAddressMapperProvider) {
    this.memberDataMapperProvider = memberDataMapperProvider;
    this.memberAddressMapperProvider = memberAddressMapperProvider;
  }

  @Override
  public MyAccountMapper get() {
    // Builds one new MyAccountMapper per call and requests both dependencies afresh from their
    // providers.
    return newInstance(memberDataMapperProvider.get(), memberAddressMapperProvider.get());
  }

  public static MyAccountMapper_Factory create(Provider<MemberDataMapper> memberDataMapperProvider,
      Provider<MemberAddressMapper> memberAddressMapperProvider) {
    return new MyAccountMapper_Factory(memberDataMapperProvider, memberAddressMapperProvider);
  }

  public static MyAccountMapper newInstance(MemberDataMapper memberDataMapper,
      MemberAddressMapper memberAddressMapper) {
    return new MyAccountMapper(memberDataMapper, memberAddressMapper);
  }
}
