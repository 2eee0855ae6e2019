/*
 * Builds DeletePersonalAddressUC from an AddressRepository provider. Each get() call resolves the
 * repository and returns a new use case from newInstance.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase;

import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePersonalAddressUC_Factory implements Factory<DeletePersonalAddressUC> {
  private final Provider<AddressRepository> repositoryProvider;

  public DeletePersonalAddressUC_Factory(Provider<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletePersonalAddressUC get() {
    // Nothing is cached here, so two calls give two distinct use cases.
    return newInstance(repositoryProvider.get());
  }

  public static DeletePersonalAddressUC_Factory create(
      Provider<AddressRepository> repositoryProvider) {
    return new DeletePersonalAddressUC_Factory(repositoryProvider);
  }

  public static DeletePersonalAddressUC newInstance(AddressRepository repository) {
    // The repository goes straight to the constructor, with no null check.
    return new DeletePersonalAddressUC(repository);
  }
}
