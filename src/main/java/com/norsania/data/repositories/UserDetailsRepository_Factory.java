/*
 * Supplies UserDetailsRepository objects, each wrapping a UserDetailsApiDataSourceContract that is
 * fetched from a Provider at the moment get() runs.
 */
package com.norsania.data.repositories;

import com.norsania.data.datasources.api.contracts.UserDetailsApiDataSourceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsRepository_Factory implements Factory<UserDetailsRepository> {
  private final Provider<UserDetailsApiDataSourceContract> userDetailsApiDataSourceProvider;

  public UserDetailsRepository_Factory(
      Provider<UserDetailsApiDataSourceContract> userDetailsApiDataSourceProvider) {
    this.userDetailsApiDataSourceProvider = userDetailsApiDataSourceProvider;
  }

  @Override
  public UserDetailsRepository get() {
    return newInstance(userDetailsApiDataSourceProvider.get());
  }

  /**
   * Static entry point that wraps an existing provider in a new factory without resolving it,
   * keeping dependency lookup deferred until get().
   */
  public static UserDetailsRepository_Factory create(
      Provider<UserDetailsApiDataSourceContract> userDetailsApiDataSourceProvider) {
    return new UserDetailsRepository_Factory(userDetailsApiDataSourceProvider);
  }

  public static UserDetailsRepository newInstance(
      UserDetailsApiDataSourceContract userDetailsApiDataSource) {
    // Always constructs a new repository; whether the data source is shared depends only on what
    // the caller passes.
    return new UserDetailsRepository(userDetailsApiDataSource);
  }
}
