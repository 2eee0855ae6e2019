/*
 * Fills the injected fields of a ProductListMarketPresenter that already exists. It uses the same
 * nine providers and the same level order as the factory: BasePresenter fields first, then
 * ProductListPresenter fields, then the class's own fields. Its three static inject methods are
 * also what the factory calls for that last level, so the field assignments live in one place.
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

public final class ProductListMarketPresenter_MembersInjector implements MembersInjector<ProductListMarketPresenter> {
  /**
   * Each pair of same-typed providers maps to fields at different class levels, the same pairing
   * the factory uses.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<BasketManager> mBasketManagerProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  private final Provider<ABTestManager> mABTestManagerProvider;

  private final Provider<BasketManager> mBasketManagerProvider2;

  private final Provider<MemberManager> mMemberManagerProvider2;

  private final Provider<ProductManager> mProductManagerProvider;

  public ProductListMarketPresenter_MembersInjector(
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
   * Argument order must match the constructor's, because the compiler cannot tell apart providers
   * of the same type.
   */
  public static MembersInjector<ProductListMarketPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> mContextProvider2,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider,
      Provider<BasketManager> mBasketManagerProvider2,
      Provider<MemberManager> mMemberManagerProvider2,
      Provider<ProductManager> mProductManagerProvider) {
    return new ProductListMarketPresenter_MembersInjector(mContextProvider, errorReporterProvider, mContextProvider2, mBasketManagerProvider, mMemberManagerProvider, mABTestManagerProvider, mBasketManagerProvider2, mMemberManagerProvider2, mProductManagerProvider);
  }

  /**
   * Calling this again fetches fresh values from every provider and overwrites all nine fields.
   */
  @Override
  public void injectMembers(ProductListMarketPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    ProductListPresenter_MembersInjector.injectMContext(instance, mContextProvider2.get());
    ProductListPresenter_MembersInjector.injectMBasketManager(instance, mBasketManagerProvider.get());
    ProductListPresenter_MembersInjector.injectMMemberManager(instance, mMemberManagerProvider.get());
    ProductListPresenter_MembersInjector.injectMABTestManager(instance, mABTestManagerProvider.get());
    injectMBasketManager(instance, mBasketManagerProvider2.get());
    injectMMemberManager(instance, mMemberManagerProvider2.get());
    injectMProductManager(instance, mProductManagerProvider.get());
  }

  /**
   * The assignment binds through the ProductListMarketPresenter type. If this class declares its
   * own mBasketManager, that field is set and the one in ProductListPresenter is left to
   * ProductListPresenter_MembersInjector.
   */
  public static void injectMBasketManager(ProductListMarketPresenter instance,
      BasketManager mBasketManager) {
    instance.mBasketManager = mBasketManager;
  }

  public static void injectMMemberManager(ProductListMarketPresenter instance,
      MemberManager mMemberManager) {
    instance.mMemberManager = mMemberManager;
  }

  /**
   * The product manager exists only at this level, so no superclass injector writes it.
   */
  public static void injectMProductManager(ProductListMarketPresenter instance,
      ProductManager mProductManager) {
    instance.mProductManager = mProductManager;
  }
}
