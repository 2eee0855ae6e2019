/*
 * Builds ProductDetailPresenter for Dagger using field injection only. newInstance calls the
 * no-argument constructor, and get() then fills every injected field from its provider. The base
 * presenter's Context and ErrorReporter are set first through BasePresenter_MembersInjector. The
 * presenter's own fields, including a second Context, follow through
 * ProductDetailPresenter_MembersInjector. Every get() call produces a new presenter and asks each
 * of the ten providers once.
 */
package com.norsania.norsania.presentation.productdetail;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.FitAnalyticsManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.ProductDetailManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;
import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.utils.ABTestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Feeds the presenter's own mContext field, which is separate from the base presenter's Context
   * that mContextProvider fills.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<BasketManager> mBasketManagerProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  private final Provider<ProductDetailManager> mProductDetailManagerProvider;

  private final Provider<FitAnalyticsManager> mFitAnalyticsManagerProvider;

  private final Provider<ABTestManager> mABTestManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Argument order matters here and in create. The two Context providers sit first and third, for
   * the base member and the subclass field respectively, so swapping them changes which field
   * receives which Context.
   */
  public ProductDetailPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> mContextProvider2,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<ProductDetailManager> mProductDetailManagerProvider,
      Provider<FitAnalyticsManager> mFitAnalyticsManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mContextProvider2 = mContextProvider2;
    this.mBasketManagerProvider = mBasketManagerProvider;
    this.mMemberManagerProvider = mMemberManagerProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mProductDetailManagerProvider = mProductDetailManagerProvider;
    this.mFitAnalyticsManagerProvider = mFitAnalyticsManagerProvider;
    this.mABTestManagerProvider = mABTestManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    // The constructor takes no dependencies, so the presenter stays incomplete until every inject
    // call below has run; its manager fields are null before that.
    ProductDetailPresenter instance = newInstance();
    // Base members are injected first, then the subclass fields. Context is fetched from two
    // providers, so each of the two mContext fields gets its own get() result.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    ProductDetailPresenter_MembersInjector.injectMContext(instance, mContextProvider2.get());
    ProductDetailPresenter_MembersInjector.injectMBasketManager(instance, mBasketManagerProvider.get());
    ProductDetailPresenter_MembersInjector.injectMMemberManager(instance, mMemberManagerProvider.get());
    ProductDetailPresenter_MembersInjector.injectMAccountManager(instance, mAccountManagerProvider.get());
    ProductDetailPresenter_MembersInjector.injectMProductDetailManager(instance, mProductDetailManagerProvider.get());
    ProductDetailPresenter_MembersInjector.injectMFitAnalyticsManager(instance, mFitAnalyticsManagerProvider.get());
    ProductDetailPresenter_MembersInjector.injectMABTestManager(instance, mABTestManagerProvider.get());
    ProductDetailPresenter_MembersInjector.injectDateFormatter(instance, dateFormatterProvider.get());
    return instance;
  }

  /**
   * Wraps the ten providers in a new factory; nothing is resolved until get() runs.
   */
  public static ProductDetailPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> mContextProvider2,
      Provider<BasketManager> mBasketManagerProvider,
      Provider<MemberManager> mMemberManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider,
      Provider<ProductDetailManager> mProductDetailManagerProvider,
      Provider<FitAnalyticsManager> mFitAnalyticsManagerProvider,
      Provider<ABTestManager> mABTestManagerProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ProductDetailPresenter_Factory(
        mContextProvider,
        errorReporterProvider,
        mContextProvider2,
        mBasketManagerProvider,
        mMemberManagerProvider,
        mAccountManagerProvider,
        mProductDetailManagerProvider,
        mFitAnalyticsManagerProvider,
        mABTestManagerProvider,
        dateFormatterProvider);
  }

  /**
   * Returns a presenter with no injected fields, so callers that use it directly must perform all
   * ten injections themselves, as get() does.
   */
  public static ProductDetailPresenter newInstance() {
    return new ProductDetailPresenter();
  }
}
