/*
 * Supplies an ApiClient through NetModule's self-care method, feeding it a Context, an
 * AppMemoryDataSourceContract and a CountryProvider taken from their providers. It has the same
 * inputs and output type as the front-common factory and differs only in which module method it
 * calls, so the two clients can be built from identical dependencies yet configured differently by
 * the module. No client is kept between calls, so every get() queries all three providers and
 * calls the module again.
 */
package com.norsania.norsania.di.module;

import android.content.Context;

import com.norsania.data.datasources.api.client.ApiClient;
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract;
import com.norsania.data.providers.CountryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideSelfCareApiClientFactory implements Factory<ApiClient> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider;

  private final Provider<CountryProvider> countryProvider;

  public NetModule_ProvideSelfCareApiClientFactory(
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
    // Arguments are evaluated left to right, so the context provider is queried first, then the
    // memory data source, then country.
    return provideSelfCareApiClient(
        module, contextProvider.get(), appMemoryDataSourceProvider.get(), countryProvider.get());
  }

  public static NetModule_ProvideSelfCareApiClientFactory create(
      NetModule module,
      Provider<Context> contextProvider,
      Provider<AppMemoryDataSourceContract> appMemoryDataSourceProvider,
      Provider<CountryProvider> countryProvider) {
    return new NetModule_ProvideSelfCareApiClientFactory(module, contextProvider, appMemoryDataSourceProvider, countryProvider);
  }

  /** Proxies {@link NetModule#provideSelfCareApiClient( Context, AppMemoryDataSourceContract, CountryProvider)}. */
  public static ApiClient provideSelfCareApiClient(
      NetModule instance, Context context, AppMemoryDataSourceContract appMemoryDataSourceContract, CountryProvider countryProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSelfCareApiClient(context, appMemoryDataSourceContract, countryProvider));
  }
}
