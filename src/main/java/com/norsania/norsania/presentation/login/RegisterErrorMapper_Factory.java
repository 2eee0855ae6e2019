/*
 * Creates a RegisterErrorMapper from a ResourcesProvider, reading the provider anew on each get()
 * call. create wraps a provider, and newInstance builds the mapper directly from a given
 * ResourcesProvider.
 */
package com.norsania.norsania.presentation.login;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterErrorMapper_Factory implements Factory<RegisterErrorMapper> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public RegisterErrorMapper_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RegisterErrorMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static RegisterErrorMapper_Factory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new RegisterErrorMapper_Factory(resourcesProvider);
  }

  public static RegisterErrorMapper newInstance(ResourcesProvider resourcesProvider) {
    return new RegisterErrorMapper(resourcesProvider);
  }
}
