/*
 * Puts a ProductCategoriesPresenter into a ProductCategoriesFragment's mPresenter field. The
 * injector keeps a Provider. Each injectMembers call takes one presenter from that Provider's
 * get() and assigns it through the static injectMPresenter, which can also be called directly with
 * a ready presenter.
 */
package com.norsania.norsania.ui.products;

import com.norsania.norsania.presentation.products.ProductCategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategoriesFragment_MembersInjector implements MembersInjector<ProductCategoriesFragment> {
  private final Provider<ProductCategoriesPresenter> mPresenterProvider;

  public ProductCategoriesFragment_MembersInjector(Provider<ProductCategoriesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductCategoriesFragment> create(Provider<ProductCategoriesPresenter> mPresenterProvider) {
    return new ProductCategoriesFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ProductCategoriesFragment instance) {
    // Calls get() once per injection; whether the same presenter comes back each time depends on
    // the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductCategoriesFragment instance,
      ProductCategoriesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
