/*
 * Supplies MemberAddressMapper objects, each built around a MemberDataAddressBuilder pulled from a
 * Provider.
 */
package com.norsania.norsania.data.myaccount.address.network;

import com.norsania.norsania.model.myaccount.MemberDataAddressBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberAddressMapper_Factory implements Factory<MemberAddressMapper> {
  private final Provider<MemberDataAddressBuilder> memberDataAddressBuilderProvider;

  public MemberAddressMapper_Factory(
      Provider<MemberDataAddressBuilder> memberDataAddressBuilderProvider) {
    this.memberDataAddressBuilderProvider = memberDataAddressBuilderProvider;
  }

  @Override
  public MemberAddressMapper get() {
    // A builder is requested for every mapper built, so mappers share builder state only if the
    // provider returns the same builder.
    return newInstance(memberDataAddressBuilderProvider.get());
  }

  public static MemberAddressMapper_Factory create(
      Provider<MemberDataAddressBuilder> memberDataAddressBuilderProvider) {
    return new MemberAddressMapper_Factory(memberDataAddressBuilderProvider);
  }

  /**
   * Used when the builder is already in hand, bypassing the Provider.
   */
  public static MemberAddressMapper newInstance(MemberDataAddressBuilder memberDataAddressBuilder) {
    return new MemberAddressMapper(memberDataAddressBuilder);
  }
}
