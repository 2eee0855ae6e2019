/*
 * Supplies GetPersonalInfoUC objects to Dagger by reading the stored MyAccountRepository provider
 * on each get() and handing the result to newInstance, so every call builds a new use case.
 */
package com.norsania.norsania.domain.myaccount.personal.usecase;

import com.norsania.norsania.domain.myaccount.personal.repository.MyAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonalInfoUC_Factory implements Factory<GetPersonalInfoUC> {
  /**
   * Read lazily, only when get() runs, never in the constructor.
   */
  private final Provider<MyAccountRepository> repositoryProvider;

  public GetPersonalInfoUC_Factory(Provider<MyAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPersonalInfoUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPersonalInfoUC_Factory create(Provider<MyAccountRepository> repositoryProvider) {
    return new GetPersonalInfoUC_Factory(repositoryProvider);
  }

  public static GetPersonalInfoUC newInstance(MyAccountRepository repository) {
    return new GetPersonalInfoUC(repository);
  }
}
