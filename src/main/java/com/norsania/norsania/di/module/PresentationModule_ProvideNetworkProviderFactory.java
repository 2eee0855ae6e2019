/*
 * Produces a NetworkProvider for Dagger by resolving a Context from its provider and passing it to
 * PresentationModule.provideNetworkProvider. The Context is fetched at get time, not at
 * construction, and the result is not cached, so each get call goes through the module again.
 */
package com.norsania.norsania.di.module;

import android.content.Context;

import com.norsania.presentation.providers.NetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideNetworkProviderFactory implements Factory<NetworkProvider> {
  private final PresentationModule module;

  private final Provider<Context> contextProvider;

  public PresentationModule_ProvideNetworkProviderFactory(PresentationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkProvider get() {
    return provideNetworkProvider(module, contextProvider.get());
  }

  public static PresentationModule_ProvideNetworkProviderFactory create(PresentationModule module,
      Provider<Context> contextProvider) {
    return new PresentationModule_ProvideNetworkProviderFactory(module, contextProvider);
  }

  public static NetworkProvider provideNetworkProvider(PresentationModule instance,
      Context context) {
    // A null NetworkProvider from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
