/*
 * Creates ServeWaybillPdfUseCase objects from a ReturnsRepositoryContract provider, resolving it
 * in get and constructing through newInstance.
 */
package com.norsania.domain.myaccount.orders.usecases;

import com.norsania.domain.repositories.ReturnsRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServeWaybillPdfUseCase_Factory implements Factory<ServeWaybillPdfUseCase> {
  private final Provider<ReturnsRepositoryContract> repositoryProvider;

  public ServeWaybillPdfUseCase_Factory(Provider<ReturnsRepositoryContract> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServeWaybillPdfUseCase get() {
    // A new use case comes back on every call; any reuse of the repository depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static ServeWaybillPdfUseCase_Factory create(
      Provider<ReturnsRepositoryContract> repositoryProvider) {
    // Returns a new factory each time, unlike a holder-based singleton.
    return new ServeWaybillPdfUseCase_Factory(repositoryProvider);
  }

  public static ServeWaybillPdfUseCase newInstance(ReturnsRepositoryContract repository) {
    return new ServeWaybillPdfUseCase(repository);
  }
}
