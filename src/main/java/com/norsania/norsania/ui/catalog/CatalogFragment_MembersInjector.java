/*
 * Puts a CatalogPresenter into a CatalogFragment's mPresenter field. injectMembers takes one
 * presenter from the provider given at creation and hands it to the static injectMPresenter.
 */
package com.norsania.norsania.ui.catalog;

import com.norsania.norsania.presentation.catalog.CatalogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogFragment_MembersInjector implements MembersInjector<CatalogFragment> {
  private final Provider<CatalogPresenter> mPresenterProvider;

  public CatalogFragment_MembersInjector(Provider<CatalogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CatalogFragment> create(
      Provider<CatalogPresenter> mPresenterProvider) {
    return new CatalogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CatalogFragment instance) {
    // If the provider throws, the exception propagates and mPresenter is left unchanged, because
    // get runs before the assignment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CatalogFragment instance, CatalogPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
