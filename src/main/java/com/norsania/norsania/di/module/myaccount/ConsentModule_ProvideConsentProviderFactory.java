/*
 * Produces a ConsentPreferenceProvider for Dagger by resolving a PreferenceProvider from its
 * provider and passing it to ConsentModule.provideConsentProvider. The field named
 * preferenceProvider holds a Provider, not a PreferenceProvider itself, and get unwraps it with
 * preferenceProvider.get() before delegating.
 */
package com.norsania.norsania.di.module.myaccount;

import com.norsania.data.providers.ConsentPreferenceProvider;
import com.norsania.data.providers.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvideConsentProviderFactory implements Factory<ConsentPreferenceProvider> {
  private final ConsentModule module;

  private final Provider<PreferenceProvider> preferenceProvider;

  public ConsentModule_ProvideConsentProviderFactory(ConsentModule module,
      Provider<PreferenceProvider> preferenceProvider) {
    this.module = module;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ConsentPreferenceProvider get() {
    return provideConsentProvider(module, preferenceProvider.get());
  }

  public static ConsentModule_ProvideConsentProviderFactory create(ConsentModule module,
      Provider<PreferenceProvider> preferenceProvider) {
    return new ConsentModule_ProvideConsentProviderFactory(module, preferenceProvider);
  }

  public static ConsentPreferenceProvider provideConsentProvider(ConsentModule instance,
      PreferenceProvider preferenceProvider) {
    // In this static method preferenceProvider is the already-resolved PreferenceProvider, not the
    // Provider field. A null result from the module throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideConsentProvider(preferenceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
