/*
 * Builds ConsentsApiDataSource objects for Dagger. It pulls an ApiClient and a
 * GetShownPopupAgreementsMapper from the two providers it holds and passes them to the
 * constructor. create only stores the providers, so nothing is resolved until get runs.
 */
package com.norsania.data.datasources.api;

import com.norsania.data.datasources.api.client.ApiClient;
import com.norsania.data.datasources.api.mappers.consents.GetShownPopupAgreementsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentsApiDataSource_Factory implements Factory<ConsentsApiDataSource> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<GetShownPopupAgreementsMapper> getShownPopupAgreementsMapperProvider;

  public ConsentsApiDataSource_Factory(Provider<ApiClient> apiClientProvider,
      Provider<GetShownPopupAgreementsMapper> getShownPopupAgreementsMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.getShownPopupAgreementsMapperProvider = getShownPopupAgreementsMapperProvider;
  }

  /**
   * Calls both providers on every invocation, so each call yields a new data source. Whether the
   * client and mapper are shared is decided by the providers, not here.
   */
  @Override
  public ConsentsApiDataSource get() {
    return newInstance(apiClientProvider.get(), getShownPopupAgreementsMapperProvider.get());
  }

  public static ConsentsApiDataSource_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<GetShownPopupAgreementsMapper> getShownPopupAgreementsMapperProvider) {
    return new ConsentsApiDataSource_Factory(apiClientProvider, getShownPopupAgreementsMapperProvider);
  }

  public static ConsentsApiDataSource newInstance(ApiClient apiClient,
      GetShownPopupAgreementsMapper getShownPopupAgreementsMapper) {
    return new ConsentsApiDataSource(apiClient, getShownPopupAgreementsMapper);
  }
}
