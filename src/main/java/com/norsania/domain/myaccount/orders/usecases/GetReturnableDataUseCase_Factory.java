/*
 * Builds GetReturnableDataUseCase objects that need two repositories, returns and user details,
 * each held behind its own provider. get resolves both, and newInstance passes them to the
 * constructor in that order.
 */
package com.norsania.domain.myaccount.orders.usecases;

import com.norsania.domain.repositories.ReturnsRepositoryContract;
import com.norsania.domain.repositories.UserDetailsRepositoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReturnableDataUseCase_Factory implements Factory<GetReturnableDataUseCase> {
  private final Provider<ReturnsRepositoryContract> returnsRepositoryProvider;

  private final Provider<UserDetailsRepositoryContract> userDetailsRepositoryProvider;

  public GetReturnableDataUseCase_Factory(
      Provider<ReturnsRepositoryContract> returnsRepositoryProvider,
      Provider<UserDetailsRepositoryContract> userDetailsRepositoryProvider) {
    this.returnsRepositoryProvider = returnsRepositoryProvider;
    this.userDetailsRepositoryProvider = userDetailsRepositoryProvider;
  }

  @Override
  public GetReturnableDataUseCase get() {
    // Java evaluates arguments left to right, so the returns repository is fetched before the user
    // details one; each call creates a new use case.
    return newInstance(returnsRepositoryProvider.get(), userDetailsRepositoryProvider.get());
  }

  public static GetReturnableDataUseCase_Factory create(
      Provider<ReturnsRepositoryContract> returnsRepositoryProvider,
      Provider<UserDetailsRepositoryContract> userDetailsRepositoryProvider) {
    return new GetReturnableDataUseCase_Factory(returnsRepositoryProvider, userDetailsRepositoryProvider);
  }

  /**
   * Parameter order matches the constructor, with the returns repository first and user details
   * second; the two types differ, so swapping them would not compile.
   */
  public static GetReturnableDataUseCase newInstance(ReturnsRepositoryContract returnsRepository,
      UserDetailsRepositoryContract userDetailsRepository) {
    return new GetReturnableDataUseCase(returnsRepository, userDetailsRepository);
  }
}
