/*
 * Builds CreatePersonalAddressUC from an AddressRepository provider. Each get() call resolves the
 * repository and constructs a new use case through newInstance.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase;

import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePersonalAddressUC_Factory implements Factory<CreatePersonalAddressUC> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public CreatePersonalAddressUC_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public CreatePersonalAddressUC get() {
    // The repository is fetched on every call, so the use case uses whatever instance the
    // repository binding yields at that time.
    return newInstance(addressRepositoryProvider.get());
  }

  public static CreatePersonalAddressUC_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new CreatePersonalAddressUC_Factory(addressRepositoryProvider);
  }

  public static CreatePersonalAddressUC newInstance(AddressRepository addressRepository) {
    // The repository is passed directly to the constructor with no null check.
    return new CreatePersonalAddressUC(addressRepository);
  }
}
