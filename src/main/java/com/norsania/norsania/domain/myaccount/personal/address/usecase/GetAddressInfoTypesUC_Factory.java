/*
 * Builds GetAddressInfoTypesUC from an AddressRepository provider. Each get() call resolves the
 * repository and returns a new use case created by newInstance.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase;

import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressInfoTypesUC_Factory implements Factory<GetAddressInfoTypesUC> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public GetAddressInfoTypesUC_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public GetAddressInfoTypesUC get() {
    // No instance is kept, so repeated calls return distinct use cases.
    return newInstance(addressRepositoryProvider.get());
  }

  public static GetAddressInfoTypesUC_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new GetAddressInfoTypesUC_Factory(addressRepositoryProvider);
  }

  public static GetAddressInfoTypesUC newInstance(AddressRepository addressRepository) {
    // The repository is passed straight into the constructor without a null check.
    return new GetAddressInfoTypesUC(addressRepository);
  }
}
