/*
 * Produces an AddressInfoTypesApi for Dagger: get fetches a Retrofit from its provider each time
 * and passes it to NetModule.provideStreetTypesApi. The static create builds the factory, and the
 * static provideStreetTypesApi lets a component call the module method without a factory instance.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.AddressInfoTypesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideStreetTypesApiFactory implements Factory<AddressInfoTypesApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideStreetTypesApiFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressInfoTypesApi get() {
    return provideStreetTypesApi(module, retrofitProvider.get());
  }

  public static NetModule_ProvideStreetTypesApiFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideStreetTypesApiFactory(module, retrofitProvider);
  }

  public static AddressInfoTypesApi provideStreetTypesApi(NetModule instance, Retrofit retrofit) {
    // The module's result must be non-null, and a null return throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideStreetTypesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
