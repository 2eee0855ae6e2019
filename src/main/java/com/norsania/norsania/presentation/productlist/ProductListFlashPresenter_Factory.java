/*
 * Builds ready-to-use ProductListFlashPresenter instances. get() runs the no-argument constructor,
 * then fills fields for three class levels in order: base presenter, ProductListPresenter and
 * finally ProductListFlashPresenter, using each level's injector statics. Every get() call returns
 * a new presenter and calls each provider once. The injection sequence mirrors
 * ProductListFlashPresenter_MembersInjector, so adding or removing an injected field means
 * changing both.
 */
package com.norsania.norsania.presentation.productlist;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;
import com.norsania.norsania.utils.ABTestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListFlashPresenter_Factory implements Factory<ProductListFlashPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<BasketManager> mBasketManagerProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  /**
   * Supplies the A/B test manager field on ProductListPresenter; mABTestManagerProvider2 supplies
   * the one declared on ProductListFlashPresenter, and the two may hand out the same object.
   */
  private final Provider<ABTestManager> mABTestManagerProvider;

  private final Provider<ProductManager> mProductManagerProvider;

  private final Provider<ABTestManager> mABTestManagerProvider2;

  public ProductListFlashPresenter_Factory(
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

  @Override
  public ProductListFlashPresenter get() {
    // The constructor runs before any injection, so it clears EscaparateData's list without
    // needing any manager; code added to the constructor must not rely on injected fields.
    ProductListFlashPresenter instance = newInstance();
    // Parent-class fields are set before subclass fields, following the class hierarchy from top
    // to bottom.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    ProductListPresenter_MembersInjector.injectMContext(instance, mContextProvider2.get());
    ProductListPresenter_MembersInjector.injectMBasketManager(instance, mBasketManagerProvider.get());
    ProductListPresenter_MembersInjector.injectMMemberManager(instance, mMemberManagerProvider.get());
    ProductListPresenter_MembersInjector.injectMABTestManager(instance, mABTestManagerProvider.get());
    ProductListFlashPresenter_MembersInjector.injectMProductManager(instance, mProductManagerProvider.get());
    ProductListFlashPresenter_MembersInjector.injectMABTestManager(instance, mABTestManagerProvider2.get());
    return instance;
  }

  /**
   * Argument order must match the constructor; two pairs share a type (Context and ABTestManager),
   * so a swap compiles silently and injects the wrong class level.
   */
  public static ProductListFlashPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> mContextProvider2,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider,
      Provider<ProductManager> mProductManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider2) {
    return new ProductListFlashPresenter_Factory(
        mContextProvider,
        errorReporterProvider,
        mContextProvider2,
        mBasketManagerProvider,
        mMemberManagerProvider,
        mABTestManagerProvider,
        mProductManagerProvider,
        mABTestManagerProvider2);
  }

  /**
   * Returns a presenter with every injected field still null; only get() or a members injector
   * fills them.
   */
  public static ProductListFlashPresenter newInstance() {
    return new ProductListFlashPresenter();
  }
}
