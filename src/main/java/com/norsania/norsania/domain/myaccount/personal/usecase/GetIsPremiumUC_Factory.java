/*
 * Supplies GetIsPremiumUC objects to Dagger: get() takes the current MyAccountRepository from the
 * stored provider and passes it to newInstance, which builds a fresh use case on each call.
 */
package com.norsania.norsania.domain.myaccount.personal.usecase;

import com.norsania.norsania.domain.myaccount.personal.repository.MyAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIsPremiumUC_Factory implements Factory<GetIsPremiumUC> {
  private final Provider<MyAccountRepository> repositoryProvider;

  public GetIsPremiumUC_Factory(Provider<MyAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetIsPremiumUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetIsPremiumUC_Factory create(Provider<MyAccountRepository> repositoryProvider) {
    return new GetIsPremiumUC_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without going through a
   * provider.
   */
  public static GetIsPremiumUC newInstance(MyAccountRepository repository) {
    return new GetIsPremiumUC(repository);
  }
}
