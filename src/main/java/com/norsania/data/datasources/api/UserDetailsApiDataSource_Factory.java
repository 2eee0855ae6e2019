/*
 * Supplies UserDetailsApiDataSource instances. get takes the current ApiClient and
 * UserMemberMapper from its providers and constructs the data source through newInstance.
 */
package com.norsania.data.datasources.api;

import com.norsania.data.datasources.api.client.ApiClient;
import com.norsania.data.datasources.api.mappers.userdetails.UserMemberMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsApiDataSource_Factory implements Factory<UserDetailsApiDataSource> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserMemberMapper> userMemberMapperProvider;

  public UserDetailsApiDataSource_Factory(Provider<ApiClient> apiClientProvider,
      Provider<UserMemberMapper> userMemberMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.userMemberMapperProvider = userMemberMapperProvider;
  }

  /**
   * No result is cached, so every call constructs another data source. Whether the client or
   * mapper is shared depends only on how their providers are scoped.
   */
  @Override
  public UserDetailsApiDataSource get() {
    return newInstance(apiClientProvider.get(), userMemberMapperProvider.get());
  }

  /**
   * Keeps the providers unresolved until get, so building the factory itself never touches the
   * dependencies.
   */
  public static UserDetailsApiDataSource_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<UserMemberMapper> userMemberMapperProvider) {
    return new UserDetailsApiDataSource_Factory(apiClientProvider, userMemberMapperProvider);
  }

  public static UserDetailsApiDataSource newInstance(ApiClient apiClient,
      UserMemberMapper userMemberMapper) {
    return new UserDetailsApiDataSource(apiClient, userMemberMapper);
  }
}
