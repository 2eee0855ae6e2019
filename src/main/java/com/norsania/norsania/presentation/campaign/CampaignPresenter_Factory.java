/*
 * Builds CampaignPresenter objects by mixing two kinds of injection. The product manager, member
 * manager, A/B test manager and date formatter are fetched and passed to the constructor. The
 * context and error reporter that the presenter gets from BasePresenter are then set on its fields
 * through BasePresenter_MembersInjector. As a result, each get() call produces a fresh presenter.
 * Its constructor arguments are in place at construction, and the base fields are written straight
 * afterwards.
 */
package com.norsania.norsania.presentation.campaign;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;
import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.utils.ABTestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignPresenter_Factory implements Factory<CampaignPresenter> {
  /**
   * The first four providers feed the constructor, and the last two feed the BasePresenter fields.
   */
  private final Provider<ProductManager> productManagerProvider;

  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public CampaignPresenter_Factory(
      Provider<ProductManager> productManagerProvider,
      Provider<MemberManager> memberManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.productManagerProvider = productManagerProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public CampaignPresenter get() {
    // All four constructor arguments are resolved before the presenter exists, so they are fetched
    // before the context and error reporter.
    CampaignPresenter instance = newInstance(productManagerProvider.get(), memberManagerProvider.get(), abTestManagerProvider.get(), dateFormatterProvider.get());
    // The base fields are set after construction, so the constructor cannot rely on the context or
    // error reporter already being present.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static CampaignPresenter_Factory create(
      Provider<ProductManager> productManagerProvider,
      Provider<MemberManager> memberManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    // This only stores the six providers, and none of them is queried until get() is called.
    return new CampaignPresenter_Factory(productManagerProvider, memberManagerProvider, abTestManagerProvider, dateFormatterProvider, mContextProvider, errorReporterProvider);
  }

  /**
   * The result has its constructor dependencies but no BasePresenter fields set.
   */
  public static CampaignPresenter newInstance(ProductManager productManager,
      MemberManager memberManager, ABTestManager abTestManager, DateFormatter dateFormatter) {
    return new CampaignPresenter(productManager, memberManager, abTestManager, dateFormatter);
  }
}
