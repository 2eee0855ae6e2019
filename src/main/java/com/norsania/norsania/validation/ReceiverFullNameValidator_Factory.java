/*
 * Dagger factory for ReceiverFullNameValidator: the stored Provider supplies a ResourcesProvider
 * at get() time, and newInstance hands it to the validator's constructor.
 */
package com.norsania.norsania.validation;

import com.norsania.norsania.ui.common.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiverFullNameValidator_Factory implements Factory<ReceiverFullNameValidator> {
  private final Provider<ResourcesProvider> resourceProvider;

  public ReceiverFullNameValidator_Factory(Provider<ResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ReceiverFullNameValidator get() {
    return newInstance(resourceProvider.get());
  }

  /**
   * Equivalent to the constructor; unlike the dependency-free factories, each call makes a new
   * factory because each one wraps its own Provider.
   */
  public static ReceiverFullNameValidator_Factory create(
      Provider<ResourcesProvider> resourceProvider) {
    return new ReceiverFullNameValidator_Factory(resourceProvider);
  }

  public static ReceiverFullNameValidator newInstance(ResourcesProvider resourceProvider) {
    return new ReceiverFullNameValidator(resourceProvider);
  }
}
