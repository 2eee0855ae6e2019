/*
 * Builds EditPersonalAddressUC from an AddressRepository provider. Each get() call resolves the
 * repository and constructs a new use case through newInstance.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase;

import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPersonalAddressUC_Factory implements Factory<EditPersonalAddressUC> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public EditPersonalAddressUC_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public EditPersonalAddressUC get() {
    // The repository is resolved at call time, so any sharing of it depends on its own binding.
    return newInstance(addressRepositoryProvider.get());
  }

  public static EditPersonalAddressUC_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new EditPersonalAddressUC_Factory(addressRepositoryProvider);
  }

  public static EditPersonalAddressUC newInstance(AddressRepository addressRepository) {
    // The repository is forwarded unchanged to the constructor, with no null check.
    return new EditPersonalAddressUC(addressRepository);
  }
}
