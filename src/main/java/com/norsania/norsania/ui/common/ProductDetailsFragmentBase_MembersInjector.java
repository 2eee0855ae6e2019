/*
 * Puts a ProductDetailPresenter into the mPresenter field of a ProductDetailsFragmentBase.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectMPresenter, which does the assignment.
 */
package com.norsania.norsania.ui.common;

import com.norsania.norsania.presentation.productdetail.ProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsFragmentBase_MembersInjector implements MembersInjector<ProductDetailsFragmentBase> {
  private final Provider<ProductDetailPresenter> mPresenterProvider;

  public ProductDetailsFragmentBase_MembersInjector(Provider<ProductDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductDetailsFragmentBase> create(
      Provider<ProductDetailPresenter> mPresenterProvider) {
    return new ProductDetailsFragmentBase_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragmentBase instance) {
    // The provider is asked at injection time rather than at construction, so each injected
    // fragment gets whatever the provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductDetailsFragmentBase instance,
      ProductDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
