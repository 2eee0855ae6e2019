/*
 * Dagger factory producing ItalianSurnameValidator instances; the constructor and create() only
 * store the Provider, and nothing is resolved until get() runs.
 */
package com.norsania.norsania.validation;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItalianSurnameValidator_Factory implements Factory<ItalianSurnameValidator> {
  private final Provider<ResourcesProvider> resourceProvider;

  public ItalianSurnameValidator_Factory(Provider<ResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ItalianSurnameValidator get() {
    // No instance is cached in this factory; each call builds a new validator from a freshly
    // resolved ResourcesProvider.
    return newInstance(resourceProvider.get());
  }

  public static ItalianSurnameValidator_Factory create(
      Provider<ResourcesProvider> resourceProvider) {
    return new ItalianSurnameValidator_Factory(resourceProvider);
  }

  public static ItalianSurnameValidator newInstance(ResourcesProvider resourceProvider) {
    return new ItalianSurnameValidator(resourceProvider);
  }
}
