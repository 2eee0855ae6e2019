/*
 * Builds GetPersonalAddressUC from an AddressRepository provider. Each get() call resolves the
 * repository and constructs a new use case through newInstance.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase;

import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonalAddressUC_Factory implements Factory<GetPersonalAddressUC> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public GetPersonalAddressUC_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public GetPersonalAddressUC get() {
    // The repository is fetched on each call instead of being held, so its binding decides whether
    // it is shared.
    return newInstance(addressRepositoryProvider.get());
  }

  public static GetPersonalAddressUC_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new GetPersonalAddressUC_Factory(addressRepositoryProvider);
  }

  public static GetPersonalAddressUC newInstance(AddressRepository addressRepository) {
    // The repository is forwarded directly to the constructor, with no null check.
    return new GetPersonalAddressUC(addressRepository);
  }
}
