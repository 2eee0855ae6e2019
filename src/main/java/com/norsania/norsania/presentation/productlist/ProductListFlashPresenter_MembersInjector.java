/*
 * Fills the injectable fields of a ProductListFlashPresenter that already exists, in the same
 * order the factory uses. Base presenter fields come first, then ProductListPresenter fields, then
 * the product manager and A/B test manager declared on ProductListFlashPresenter. The two static
 * setters are shared with ProductListFlashPresenter_Factory, which calls them after constructing
 * the presenter. Each injectMembers call reads every provider once, and a provider that throws
 * stops injection with the later fields left unset.
 */
package com.norsania.norsania.presentation.productlist;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;
import com.norsania.norsania.utils.ABTestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListFlashPresenter_MembersInjector implements MembersInjector<ProductListFlashPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Context for the field ProductListPresenter_MembersInjector sets; mContextProvider feeds the
   * one set through BasePresenter_MembersInjector.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<BasketManager> mBasketManagerProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  private final Provider<ABTestManager> mABTestManagerProvider;

  private final Provider<ProductManager> mProductManagerProvider;

  /**
   * Kept apart from mABTestManagerProvider because ProductListPresenter and
   * ProductListFlashPresenter each receive their own ABTestManager field write.
   */
  private final Provider<ABTestManager> mABTestManagerProvider2;

  public ProductListFlashPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> mContextProvider2,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider,
      Provider<ProductManager> mProductManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider2) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mContextProvider2 = mContextProvider2;
    this.mBasketManagerProvider = mBasketManagerProvider;
    this.mMemberManagerProvider = mMemberManagerProvider;
    this.mABTestManagerProvider = mABTestManagerProvider;
    this.mProductManagerProvider = mProductManagerProvider;
    this.mABTestManagerProvider2 = mABTestManagerProvider2;
  }

  /**
   * Same argument order as the constructor; since two Context and two ABTestManager providers are
   * accepted, their positions decide which class level each one reaches.
   */
  public static MembersInjector<ProductListFlashPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> mContextProvider2,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider,
      Provider<ProductManager> mProductManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider2) {
    return new ProductListFlashPresenter_MembersInjector(
        mContextProvider,
        errorReporterProvider,
        mContextProvider2,
        mBasketManagerProvider,
        mMemberManagerProvider,
        mABTestManagerProvider,
        mProductManagerProvider,
        mABTestManagerProvider2);
  }

  @Override
  public void injectMembers(ProductListFlashPresenter instance) {
    // Calling this on a presenter built by the factory injects again and overwrites every field
    // with fresh provider results.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    ProductListPresenter_MembersInjector.injectMContext(instance, mContextProvider2.get());
    ProductListPresenter_MembersInjector.injectMBasketManager(instance, mBasketManagerProvider.get());
    ProductListPresenter_MembersInjector.injectMMemberManager(instance, mMemberManagerProvider.get());
    ProductListPresenter_MembersInjector.injectMABTestManager(instance, mABTestManagerProvider.get());
    injectMProductManager(instance, mProductManagerProvider.get());
    injectMABTestManager(instance, mABTestManagerProvider2.get());
  }

  /**
   * Plain assignment without checks; getProducts and cacheProductDataForCompatibility dereference
   * this field, so it must be set before either runs.
   */
  public static void injectMProductManager(
      ProductListFlashPresenter instance, ProductManager mProductManager) {
    instance.mProductManager = mProductManager;
  }

  /**
   * Sets the field getProducts reads for the A/B image flag.
   */
  public static void injectMABTestManager(
      ProductListFlashPresenter instance, ABTestManager mABTestManager) {
    instance.mABTestManager = mABTestManager;
  }
}
