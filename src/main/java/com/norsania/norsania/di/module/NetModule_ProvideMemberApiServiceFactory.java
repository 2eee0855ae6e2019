/*
 * Produces the MemberApi service from a Retrofit instance, which the retrofit provider supplies
 * fresh on each get() call. Both get() and the static helper route through the same module method,
 * so the result is identical whether it is reached through the provider chain or called with a
 * ready Retrofit.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.ws.retrofit.api.MemberApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideMemberApiServiceFactory implements Factory<MemberApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideMemberApiServiceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberApi get() {
    return provideMemberApiService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideMemberApiServiceFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideMemberApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideMemberApiService(Retrofit)}. */
  public static MemberApi provideMemberApiService(NetModule instance, Retrofit retrofit) {
    // This throws a NullPointerException when the module yields null, and otherwise returns the
    // module's value unchanged.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMemberApiService(retrofit));
  }
}
