/*
 * Completes the JSON API Retrofit: get() obtains an OkHttpClient and a Retrofit.Builder from two
 * providers and passes them to JsonApiModule.provideRetrofit, which attaches the client to the
 * builder and calls build(). In the module the client is qualified @Named("NoNetworkInterceptor")
 * and the builder @Named("withJsonApi"), while these providers are unqualified, so correct wiring
 * depends on whoever constructs this factory.
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class JsonApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final JsonApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public JsonApiModule_ProvideRetrofitFactory(JsonApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Retrofit.Builder.client sets the client on the builder it is given, so if the builder
    // provider returns a shared builder, each call changes that same object before build().
    return provideRetrofit(module, okHttpClientProvider.get(), builderProvider.get());
  }

  public static JsonApiModule_ProvideRetrofitFactory create(JsonApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> builderProvider) {
    return new JsonApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, builderProvider);
  }

  public static Retrofit provideRetrofit(JsonApiModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, builder));
  }
}
