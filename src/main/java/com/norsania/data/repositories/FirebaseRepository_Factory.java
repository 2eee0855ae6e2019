/*
 * Builds FirebaseRepository instances from a single FirebaseDataSourceContract dependency that is
 * fetched from its Provider on every get(), never at factory creation.
 */
package com.norsania.data.repositories;

import com.norsania.data.datasources.api.contracts.FirebaseDataSourceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRepository_Factory implements Factory<FirebaseRepository> {
  private final Provider<FirebaseDataSourceContract> firebaseDataSourceProvider;

  public FirebaseRepository_Factory(
      Provider<FirebaseDataSourceContract> firebaseDataSourceProvider) {
    this.firebaseDataSourceProvider = firebaseDataSourceProvider;
  }

  @Override
  public FirebaseRepository get() {
    // newInstance always calls the constructor, so repeated get() calls return distinct
    // repositories even if the provider returns the same data source each time.
    return newInstance(firebaseDataSourceProvider.get());
  }

  public static FirebaseRepository_Factory create(
      Provider<FirebaseDataSourceContract> firebaseDataSourceProvider) {
    return new FirebaseRepository_Factory(firebaseDataSourceProvider);
  }

  public static FirebaseRepository newInstance(FirebaseDataSourceContract firebaseDataSource) {
    return new FirebaseRepository(firebaseDataSource);
  }
}
