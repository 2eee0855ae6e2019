/*
 * Sets every injectable field of a ProductDetailPresenter from a fixed set of providers.
 * injectMembers first fills the fields inherited from the base presenter through
 * BasePresenter_MembersInjector. It then sets the presenter's own context, managers, A/B test
 * manager and date formatter through this class's static inject methods. Each call to
 * injectMembers calls get() once on every provider, so whether objects are shared or new is
 * decided by the providers, not here. The static methods assign the fields directly and can be
 * reused by other code that builds the presenter.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailPresenter_MembersInjector implements MembersInjector<ProductDetailPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Second context provider, used for the context field written through ProductDetailPresenter
   * rather than the one set by the base presenter's injector; it may hand out the same object as
   * mContextProvider.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<BasketManager> mBasketManagerProvider;

  private final Provider<MemberManager> mMemberManagerProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  private final Provider<ProductDetailManager> mProductDetailManagerProvider;

  private final Provider<FitAnalyticsManager> mFitAnalyticsManagerProvider;

  private final Provider<ABTestManager> mABTestManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public ProductDetailPresenter_MembersInjector(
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

  /**
   * Takes the providers in the same order as the constructor; two arguments share the Context
   * type, so swapping them compiles without error but feeds each context to the other field.
   */
  public static MembersInjector<ProductDetailPresenter> create(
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
    return new ProductDetailPresenter_MembersInjector(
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

  @Override
  public void injectMembers(ProductDetailPresenter instance) {
    // Base-class fields are written first and the subclass fields after; if both context writes
    // land on the same field, the value from mContextProvider2 is the one that remains.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMContext(instance, mContextProvider2.get());
    // Each get() runs in sequence on the calling thread, so a provider that throws stops injection
    // and leaves the later fields, down to the date formatter, unset.
    injectMBasketManager(instance, mBasketManagerProvider.get());
    injectMMemberManager(instance, mMemberManagerProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMProductDetailManager(instance, mProductDetailManagerProvider.get());
    injectMFitAnalyticsManager(instance, mFitAnalyticsManagerProvider.get());
    injectMABTestManager(instance, mABTestManagerProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  /**
   * Plain field assignment with no null check: passing null leaves the presenter holding a null
   * context.
   */
  public static void injectMContext(ProductDetailPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMBasketManager(
      ProductDetailPresenter instance, BasketManager mBasketManager) {
    instance.mBasketManager = mBasketManager;
  }

  public static void injectMMemberManager(
      ProductDetailPresenter instance, MemberManager mMemberManager) {
    instance.mMemberManager = mMemberManager;
  }

  public static void injectMAccountManager(
      ProductDetailPresenter instance, MyAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMProductDetailManager(
      ProductDetailPresenter instance, ProductDetailManager mProductDetailManager) {
    instance.mProductDetailManager = mProductDetailManager;
  }

  public static void injectMFitAnalyticsManager(
      ProductDetailPresenter instance, FitAnalyticsManager mFitAnalyticsManager) {
    instance.mFitAnalyticsManager = mFitAnalyticsManager;
  }

  public static void injectMABTestManager(
      ProductDetailPresenter instance, ABTestManager mABTestManager) {
    instance.mABTestManager = mABTestManager;
  }

  /**
   * Like the other setters here, it overwrites any earlier value, so calling it after
   * injectMembers replaces the formatter the provider supplied.
   */
  public static void injectDateFormatter(
      ProductDetailPresenter instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
