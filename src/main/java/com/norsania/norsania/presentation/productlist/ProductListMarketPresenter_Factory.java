/*
 * Builds a fully injected ProductListMarketPresenter. get() creates a bare instance with
 * newInstance() and then fills its fields one class level at a time: first the BasePresenter
 * fields, then the ProductListPresenter fields, then the presenter's own fields. Each provider is
 * asked again on every get() call, so whether two presenters share a manager depends on how that
 * provider is bound. Context, BasketManager and MemberManager each have two providers because the
 * same field name is written at two class levels, and each level takes its value from its own
 * provider.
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

public final class ProductListMarketPresenter_Factory implements Factory<ProductListMarketPresenter> {
  /**
   * Feeds BasePresenter's mContext, while mContextProvider2 feeds the mContext declared in
   * ProductListPresenter.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<BasketManager> mBasketManagerProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  private final Provider<ABTestManager> mABTestManagerProvider;

  /**
   * Feeds the market-presenter level. mBasketManagerProvider feeds the ProductListPresenter level
   * instead.
   */
  private final Provider<BasketManager> mBasketManagerProvider2;

  private final Provider<MemberManager> mMemberManagerProvider2;

  private final Provider<ProductManager> mProductManagerProvider;

  public ProductListMarketPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> mContextProvider2,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider,
      Provider<BasketManager> mBasketManagerProvider2,
      Provider<MemberManager> mMemberManagerProvider2,
      Provider<ProductManager> mProductManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mContextProvider2 = mContextProvider2;
    this.mBasketManagerProvider = mBasketManagerProvider;
    this.mMemberManagerProvider = mMemberManagerProvider;
    this.mABTestManagerProvider = mABTestManagerProvider;
    this.mBasketManagerProvider2 = mBasketManagerProvider2;
    this.mMemberManagerProvider2 = mMemberManagerProvider2;
    this.mProductManagerProvider = mProductManagerProvider;
  }

  /**
   * Fields are set only after the constructor returns, so they are still null while any
   * constructor runs. The superclass levels are filled before the subclass level.
   */
  @Override
  public ProductListMarketPresenter get() {
    ProductListMarketPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    ProductListPresenter_MembersInjector.injectMContext(instance, mContextProvider2.get());
    ProductListPresenter_MembersInjector.injectMBasketManager(instance, mBasketManagerProvider.get());
    ProductListPresenter_MembersInjector.injectMMemberManager(instance, mMemberManagerProvider.get());
    ProductListPresenter_MembersInjector.injectMABTestManager(instance, mABTestManagerProvider.get());
    // These writes go through a ProductListMarketPresenter reference, while the earlier
    // ProductListPresenter writes go through the superclass type. Java binds field access by
    // static type, so if both classes declare mBasketManager or mMemberManager, each copy gets its
    // own value.
    ProductListMarketPresenter_MembersInjector.injectMBasketManager(instance, mBasketManagerProvider2.get());
    ProductListMarketPresenter_MembersInjector.injectMMemberManager(instance, mMemberManagerProvider2.get());
    ProductListMarketPresenter_MembersInjector.injectMProductManager(instance, mProductManagerProvider.get());
    return instance;
  }

  /**
   * Several parameters share a type, such as the two Context, BasketManager and MemberManager
   * providers. Passing them in the wrong order still compiles but wires the wrong level, so the
   * order must match the constructor's.
   */
  public static ProductListMarketPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> mContextProvider2,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider,
      Provider<BasketManager> mBasketManagerProvider2,
      Provider<MemberManager> mMemberManagerProvider2,
      Provider<ProductManager> mProductManagerProvider) {
    return new ProductListMarketPresenter_Factory(mContextProvider, errorReporterProvider, mContextProvider2, mBasketManagerProvider, mMemberManagerProvider, mABTestManagerProvider, mBasketManagerProvider2, mMemberManagerProvider2, mProductManagerProvider);
  }

  /**
   * Returns an instance with no injected fields, so callers must inject members before using it.
   */
  public static ProductListMarketPresenter newInstance() {
    return new ProductListMarketPresenter();
  }
}
