/*
 * Builds UserMemberMapper objects, each given a UserMemberAddressMapper pulled from the stored
 * Provider at get() time. create() wraps a provider in a new factory, and newInstance() lets a
 * caller supply the address mapper directly.
 */
package com.norsania.data.datasources.api.mappers.userdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMemberMapper_Factory implements Factory<UserMemberMapper> {
  private final Provider<UserMemberAddressMapper> userMemberAddressMapperProvider;

  public UserMemberMapper_Factory(
      Provider<UserMemberAddressMapper> userMemberAddressMapperProvider) {
    this.userMemberAddressMapperProvider = userMemberAddressMapperProvider;
  }

  @Override
  public UserMemberMapper get() {
    // The address mapper comes from the provider on each call, so sharing between member mappers
    // depends on that provider's scope.
    return newInstance(userMemberAddressMapperProvider.get());
  }

  public static UserMemberMapper_Factory create(
      Provider<UserMemberAddressMapper> userMemberAddressMapperProvider) {
    return new UserMemberMapper_Factory(userMemberAddressMapperProvider);
  }

  public static UserMemberMapper newInstance(UserMemberAddressMapper userMemberAddressMapper) {
    // Constructs a new member mapper around the given address mapper each time.
    return new UserMemberMapper(userMemberAddressMapper);
  }
}
