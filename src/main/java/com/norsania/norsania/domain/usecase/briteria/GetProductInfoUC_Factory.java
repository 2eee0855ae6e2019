/*
 * Dagger factory for GetProductInfoUC: get() asks the provider for a ProductRepository on each
 * call and hands it to newInstance, so each call builds a separate use case.
 */
package com.norsania.norsania.domain.usecase.briteria;

import com.norsania.norsania.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductInfoUC_Factory implements Factory<GetProductInfoUC> {
  private final Provider<ProductRepository> repositoryProvider;

  public GetProductInfoUC_Factory(Provider<ProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProductInfoUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetProductInfoUC_Factory create(Provider<ProductRepository> repositoryProvider) {
    return new GetProductInfoUC_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, without going through a provider.
   */
  public static GetProductInfoUC newInstance(ProductRepository repository) {
    return new GetProductInfoUC(repository);
  }
}
