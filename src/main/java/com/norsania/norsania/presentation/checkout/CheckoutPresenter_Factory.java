/*
 * Builds CheckoutPresenter instances for Dagger. Six dependencies go through the presenter's
 * constructor via newInstance(). After that, the context and error reporter declared on
 * BasePresenter are field-injected, and the member manager declared on CheckoutPresenter is set
 * last through CheckoutPresenter_MembersInjector. Each get() reads all nine providers once and
 * returns a new presenter.
 */
package com.norsania.norsania.presentation.checkout;

import android.content.Context;

import com.norsania.domain.checkout.Is3dsEnabledUseCase;
import com.norsania.norsania.domain.experiments.CheckoutOrderItemsExperiment;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.CheckOutManager;
import com.norsania.norsania.manager.CreditCardsManager;
import com.norsania.norsania.manager.DropPointManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {
  /**
   * Constructor dependencies, kept in the order newInstance() expects them.
   */
  private final Provider<DropPointManager> dropPointManagerProvider;

  private final Provider<CreditCardsManager> creditCardManagerProvider;

  private final Provider<CheckOutManager> checkOutManagerProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<CheckoutOrderItemsExperiment> checkoutOrderItemsExperimentProvider;

  private final Provider<Is3dsEnabledUseCase> is3dsEnabledUseCaseProvider;

  /**
   * Field dependencies, filled after construction; the first two belong to BasePresenter and the
   * last to CheckoutPresenter.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MemberManager> memberManagerProvider;

  /**
   * Takes all nine providers. Each parameter has its own type argument, so passing two in the
   * wrong order fails to compile instead of wiring the wrong dependency.
   */
  public CheckoutPresenter_Factory(Provider<DropPointManager> dropPointManagerProvider,
      Provider<CreditCardsManager> creditCardManagerProvider,
      Provider<CheckOutManager> checkOutManagerProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<CheckoutOrderItemsExperiment> checkoutOrderItemsExperimentProvider,
      Provider<Is3dsEnabledUseCase> is3dsEnabledUseCaseProvider,
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> memberManagerProvider) {
    this.dropPointManagerProvider = dropPointManagerProvider;
    this.creditCardManagerProvider = creditCardManagerProvider;
    this.checkOutManagerProvider = checkOutManagerProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.checkoutOrderItemsExperimentProvider = checkoutOrderItemsExperimentProvider;
    this.is3dsEnabledUseCaseProvider = is3dsEnabledUseCaseProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public CheckoutPresenter get() {
    // The presenter exists here but has no context, error reporter or member manager until the
    // next three lines run, so its constructor cannot rely on them.
    CheckoutPresenter instance = newInstance(dropPointManagerProvider.get(), creditCardManagerProvider.get(), checkOutManagerProvider.get(), basketManagerProvider.get(), checkoutOrderItemsExperimentProvider.get(), is3dsEnabledUseCaseProvider.get());
    // Base class fields go first and the subclass field last, the same order
    // CheckoutPresenter_MembersInjector.injectMembers uses.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    CheckoutPresenter_MembersInjector.injectMemberManager(instance, memberManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor, so both accept the providers in the
   * same order.
   */
  public static CheckoutPresenter_Factory create(
      Provider<DropPointManager> dropPointManagerProvider,
      Provider<CreditCardsManager> creditCardManagerProvider,
      Provider<CheckOutManager> checkOutManagerProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<CheckoutOrderItemsExperiment> checkoutOrderItemsExperimentProvider,
      Provider<Is3dsEnabledUseCase> is3dsEnabledUseCaseProvider,
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<MemberManager> memberManagerProvider) {
    return new CheckoutPresenter_Factory(dropPointManagerProvider, creditCardManagerProvider, checkOutManagerProvider, basketManagerProvider, checkoutOrderItemsExperimentProvider, is3dsEnabledUseCaseProvider, mContextProvider, errorReporterProvider, memberManagerProvider);
  }

  /**
   * Takes only the six constructor arguments; the three injected fields stay unset unless the
   * caller fills them, for example through CheckoutPresenter_MembersInjector.
   */
  public static CheckoutPresenter newInstance(DropPointManager dropPointManager,
      CreditCardsManager creditCardsManager, CheckOutManager checkOutManager,
      BasketManager basketManager,
      CheckoutOrderItemsExperiment checkoutOrderItemsExperiment,
      Is3dsEnabledUseCase is3dsEnabledUseCase) {
    return new CheckoutPresenter(dropPointManager, creditCardsManager, checkOutManager, basketManager, checkoutOrderItemsExperiment, is3dsEnabledUseCase);
  }
}
