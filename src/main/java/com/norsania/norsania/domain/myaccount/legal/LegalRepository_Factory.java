/*
 * Builds LegalRepository on top of a LegalOptionsDataSource provider. get() resolves the data
 * source on each call and passes it to newInstance, which constructs the repository.
 */
package com.norsania.norsania.domain.myaccount.legal;

import com.norsania.norsania.data.legal.LegalOptionsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalRepository_Factory implements Factory<LegalRepository> {
  private final Provider<LegalOptionsDataSource> legalOptionsDataSourceProvider;

  public LegalRepository_Factory(
      Provider<LegalOptionsDataSource> legalOptionsDataSourceProvider) {
    this.legalOptionsDataSourceProvider = legalOptionsDataSourceProvider;
  }

  @Override
  public LegalRepository get() {
    // Each call creates a new repository, so any sharing depends on how this binding is scoped
    // elsewhere.
    return newInstance(legalOptionsDataSourceProvider.get());
  }

  public static LegalRepository_Factory create(
      Provider<LegalOptionsDataSource> legalOptionsDataSourceProvider) {
    return new LegalRepository_Factory(legalOptionsDataSourceProvider);
  }

  /**
   * The data source goes directly into the constructor, with no null check.
   */
  public static LegalRepository newInstance(LegalOptionsDataSource legalOptionsDataSource) {
    return new LegalRepository(legalOptionsDataSource);
  }
}
