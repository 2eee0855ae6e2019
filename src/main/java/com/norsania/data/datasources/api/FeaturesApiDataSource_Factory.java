/*
 * Supplies FeaturesApiDataSource instances to Dagger. get asks the ApiClient and FeaturesMapper
 * providers for their current values and hands them to newInstance, which calls the constructor.
 */
package com.norsania.data.datasources.api;

import com.norsania.data.datasources.api.client.ApiClient;
import com.norsania.data.datasources.api.mappers.features.FeaturesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesApiDataSource_Factory implements Factory<FeaturesApiDataSource> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FeaturesMapper> featuresMapperProvider;

  public FeaturesApiDataSource_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FeaturesMapper> featuresMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.featuresMapperProvider = featuresMapperProvider;
  }

  @Override
  public FeaturesApiDataSource get() {
    return newInstance(apiClientProvider.get(), featuresMapperProvider.get());
  }

  /**
   * Stores the providers without calling them, so a missing or failing binding surfaces only at
   * the first get.
   */
  public static FeaturesApiDataSource_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FeaturesMapper> featuresMapperProvider) {
    return new FeaturesApiDataSource_Factory(apiClientProvider, featuresMapperProvider);
  }

  /**
   * Static path that needs no providers, for when both dependencies are already at hand.
   */
  public static FeaturesApiDataSource newInstance(ApiClient apiClient,
      FeaturesMapper featuresMapper) {
    return new FeaturesApiDataSource(apiClient, featuresMapper);
  }
}
