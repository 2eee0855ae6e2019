/*
 * Sets the dialog's viewModelFactory field after construction: injectMembers takes one
 * BriteRiaViewModelFactory from the stored provider and passes it to the static
 * injectViewModelFactory, which can also be called directly with a value already in hand.
 */
package com.norsania.norsania.ui.briteria;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BriteRiaDialog_MembersInjector implements MembersInjector<BriteRiaDialog> {
  private final Provider<BriteRiaViewModelFactory> viewModelFactoryProvider;

  public BriteRiaDialog_MembersInjector(Provider<BriteRiaViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BriteRiaDialog> create(
      Provider<BriteRiaViewModelFactory> viewModelFactoryProvider) {
    return new BriteRiaDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BriteRiaDialog instance) {
    // The provider is queried once per injectMembers call; whether dialogs share a factory
    // instance depends on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      BriteRiaDialog instance, BriteRiaViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
