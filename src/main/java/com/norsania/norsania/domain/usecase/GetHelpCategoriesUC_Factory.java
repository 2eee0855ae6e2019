/*
 * Supplies GetHelpCategoriesUC objects to Dagger by reading a HelpData value from the stored
 * provider on each get() and passing it to newInstance, which builds a new use case per call.
 */
package com.norsania.norsania.domain.usecase;

import com.norsania.norsania.model.myaccount.help.HelpData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHelpCategoriesUC_Factory implements Factory<GetHelpCategoriesUC> {
  /**
   * Its value is fetched again on each get(), not cached here.
   */
  private final Provider<HelpData> helpDataProvider;

  public GetHelpCategoriesUC_Factory(Provider<HelpData> helpDataProvider) {
    this.helpDataProvider = helpDataProvider;
  }

  @Override
  public GetHelpCategoriesUC get() {
    return newInstance(helpDataProvider.get());
  }

  public static GetHelpCategoriesUC_Factory create(Provider<HelpData> helpDataProvider) {
    return new GetHelpCategoriesUC_Factory(helpDataProvider);
  }

  public static GetHelpCategoriesUC newInstance(HelpData helpData) {
    return new GetHelpCategoriesUC(helpData);
  }
}
