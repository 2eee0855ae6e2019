/*
 * Assigns a CyvoTecViewModel to a CyvoTecFragment's viewModel field. injectMembers takes one value
 * from the stored provider and delegates to the static injectViewModel, which does the plain field
 * write.
 */
package com.norsania.norsania.ui.campaign.preview;

import com.norsania.norsania.presentation.campaign.preview.CyvoTecViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CyvoTecFragment_MembersInjector implements MembersInjector<CyvoTecFragment> {
  private final Provider<CyvoTecViewModel> viewModelProvider;

  public CyvoTecFragment_MembersInjector(
      Provider<CyvoTecViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CyvoTecFragment> create(
      Provider<CyvoTecViewModel> viewModelProvider) {
    return new CyvoTecFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CyvoTecFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CyvoTecFragment instance,
      CyvoTecViewModel viewModel) {
    // This direct write needs the field to be visible from this package, and with no null check a
    // null view model is stored as is.
    instance.viewModel = viewModel;
  }
}
