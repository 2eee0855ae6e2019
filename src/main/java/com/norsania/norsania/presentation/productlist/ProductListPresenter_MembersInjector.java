/*
 * Sets the injected fields of an existing ProductListPresenter and of its BasePresenter
 * superclass, filling the base level first. The class is generic over the view type, so one
 * injector serves every ProductListView subtype. Its static methods are also called by the market
 * presenter's factory and injector to fill this middle level.
 */
package com.norsania.norsania.presentation.productlist;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;
import com.norsania.norsania.utils.ABTestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListPresenter_MembersInjector<T extends ProductListView> implements MembersInjector<ProductListPresenter<T>> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Feeds the mContext declared in ProductListPresenter, which is a separate field from
   * BasePresenter's mContext written by mContextProvider.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<BasketManager> mBasketManagerProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  private final Provider<ABTestManager> mABTestManagerProvider;

  public ProductListPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Context> mContextProvider2,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mContextProvider2 = mContextProvider2;
    this.mBasketManagerProvider = mBasketManagerProvider;
    this.mMemberManagerProvider = mMemberManagerProvider;
    this.mABTestManagerProvider = mABTestManagerProvider;
  }

  public static <T extends ProductListView> MembersInjector<ProductListPresenter<T>> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> mContextProvider2,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider) {
    return new ProductListPresenter_MembersInjector<T>(mContextProvider, errorReporterProvider, mContextProvider2, mBasketManagerProvider, mMemberManagerProvider, mABTestManagerProvider);
  }

  /**
   * The base level is filled first, and each call fetches new values from all six providers.
   */
  @Override
  public void injectMembers(ProductListPresenter<T> instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectMBasketManager(instance, mBasketManagerProvider.get());
    injectMMemberManager(instance, mMemberManagerProvider.get());
    injectMABTestManager(instance, mABTestManagerProvider.get());
  }

  /**
   * The target fields are package-private, so this class must stay in ProductListPresenter's
   * package for these assignments to compile.
   */
  public static <T extends ProductListView> void injectMContext(ProductListPresenter<T> instance,
      Context mContext) {
    instance.mContext = mContext;
  }

  public static <T extends ProductListView> void injectMBasketManager(ProductListPresenter<T> instance,
      BasketManager mBasketManager) {
    instance.mBasketManager = mBasketManager;
  }

  public static <T extends ProductListView> void injectMMemberManager(ProductListPresenter<T> instance,
      MemberManager mMemberManager) {
    instance.mMemberManager = mMemberManager;
  }

  /**
   * Writes through the ProductListPresenter type, so it sets the field declared at that level.
   */
  public static <T extends ProductListView> void injectMABTestManager(ProductListPresenter<T> instance,
      ABTestManager mABTestManager) {
    instance.mABTestManager = mABTestManager;
  }
}
