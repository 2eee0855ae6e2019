/*
 * Supplies an ApiClient by pulling a Context, an AppMemoryDataSourceContract and a CountryProvider
 * from their providers and passing all three to the NetModule's front-common client method. The
 * get() path and the static helper both end in the same null-checked module call, so code that
 * already holds concrete values can skip the providers entirely. Nothing is cached here: every
 * get() resolves the three providers again and runs the module method again.
 */
package com.norsania.norsania.di.module;

import android.content.Context;

import com.norsania.data.datasources.api.client.ApiClient;
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract;
import com.norsania.data.providers.CountryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideFrontCommonApiClientFactory implements Factory<ApiClient> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider;

  private final Provider<CountryProvider> countryProvider;

  public NetModule_ProvideFrontCommonApiClientFactory(
      NetModule module,
      Provider<Context> contextProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider,
      Provider<CountryProvider> countryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appMemoryDataSourceProvider = appMemoryDataSourceProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public ApiClient get() {
    // Java evaluates arguments left to right, so on each call the providers are queried in a fixed
    // order: context first, then memory data source, then country.
    return provideFrontCommonApiClient(
        module, contextProvider.get(), appMemoryDataSourceProvider.get(), countryProvider.get());
  }

  public static NetModule_ProvideFrontCommonApiClientFactory create(
      NetModule module,
      Provider<Context> contextProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider,
      Provider<CountryProvider> countryProvider) {
    return new NetModule_ProvideFrontCommonApiClientFactory(module, contextProvider, appMemoryDataSourceProvider, countryProvider);
  }

  /** Proxies {@link NetModule#provideFrontCommonApiClient( Context,AppMemoryDataSourceContract,CountryProvider)}. */
  public static ApiClient provideFrontCommonApiClient(
      NetModule instance, Context context, AppMemoryDataSourceContract memoryDataSourceContract, CountryProvider countryProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFrontCommonApiClient(context, memoryDataSourceContract, countryProvider));
  }
}
