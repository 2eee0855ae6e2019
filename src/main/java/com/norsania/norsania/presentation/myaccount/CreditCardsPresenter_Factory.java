/*
 * Builds CreditCardsPresenter objects for Dagger by passing the manager from its provider to the
 * constructor. It assigns no fields after construction, so get() is simply newInstance applied to
 * a freshly fetched manager.
 */
package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.manager.CreditCardsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardsPresenter_Factory implements Factory<CreditCardsPresenter> {
  private final Provider<CreditCardsManager> managerProvider;

  public CreditCardsPresenter_Factory(Provider<CreditCardsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CreditCardsPresenter get() {
    // The provider is queried on each call, so every get() builds a new presenter.
    return newInstance(managerProvider.get());
  }

  public static CreditCardsPresenter_Factory create(
      Provider<CreditCardsManager> managerProvider) {
    return new CreditCardsPresenter_Factory(managerProvider);
  }

  public static CreditCardsPresenter newInstance(CreditCardsManager manager) {
    return new CreditCardsPresenter(manager);
  }
}
