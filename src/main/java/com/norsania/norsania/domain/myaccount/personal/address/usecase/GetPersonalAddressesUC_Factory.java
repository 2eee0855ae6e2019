/*
 * Builds GetPersonalAddressesUC from an AddressRepository provider. Each get() call resolves the
 * repository and returns a new use case created by newInstance.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase;

import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonalAddressesUC_Factory implements Factory<GetPersonalAddressesUC> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public GetPersonalAddressesUC_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public GetPersonalAddressesUC get() {
    // Nothing is cached, so each call gives a new use case built on the repository the provider
    // yields at that moment.
    return newInstance(addressRepositoryProvider.get());
  }

  public static GetPersonalAddressesUC_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new GetPersonalAddressesUC_Factory(addressRepositoryProvider);
  }

  public static GetPersonalAddressesUC newInstance(AddressRepository addressRepository) {
    // The repository goes unchanged into the constructor, with no null check.
    return new GetPersonalAddressesUC(addressRepository);
  }
}
