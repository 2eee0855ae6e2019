/*
 * Supplies UserMemberAddressMapper objects; since no constructor arguments are needed, one shared
 * factory instance returned by create() serves all callers.
 */
package com.norsania.data.datasources.api.mappers.userdetails;

import dagger.internal.Factory;

public final class UserMemberAddressMapper_Factory implements Factory<UserMemberAddressMapper> {
  @Override
  public UserMemberAddressMapper get() {
    // Builds a new mapper on every call rather than reusing one.
    return newInstance();
  }

  public static UserMemberAddressMapper_Factory create() {
    // The holder class defers creating the factory until create() is first called, and then
    // creates it only once.
    return InstanceHolder.INSTANCE;
  }

  public static UserMemberAddressMapper newInstance() {
    return new UserMemberAddressMapper();
  }

  private static final class InstanceHolder {
    private static final UserMemberAddressMapper_Factory INSTANCE = new UserMemberAddressMapper_Factory();
  }
}
