/*
 * Builds the object graph for the order return flow screen from an AppComponent and gives the
 * finished presenter to an OrderReturnFlowActivity. Builder collects the AppComponent. The
 * constructor then calls initialize once, chaining providers from AppComponent lookups through use
 * cases and time-frame helpers up to the presenter. inject pulls the presenter from the last
 * provider in that chain. Repositories, schedulers, context and the row mapper are fetched from
 * AppComponent each time they are asked for. The two time-frame helpers and the presenter are
 * cached per component instance.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow;

import android.content.Context;

import com.norsania.domain.myaccount.orders.mappers.SelectedReturnableRowMapper;
import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase_Factory;
import com.norsania.domain.myaccount.orders.usecases.GetCountryUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetCountryUseCase_Factory;
import com.norsania.domain.myaccount.orders.usecases.GetCurrencyUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetCurrencyUseCase_Factory;
import com.norsania.domain.myaccount.orders.usecases.GetReturnableDataUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetReturnableDataUseCase_Factory;
import com.norsania.domain.myaccount.orders.usecases.ReturnOrderUseCase;
import com.norsania.domain.myaccount.orders.usecases.ReturnOrderUseCase_Factory;
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase;
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase_Factory;
import com.norsania.domain.repositories.ReturnsRepositoryContract;
import com.norsania.domain.repositories.TransactionsRepositoryContract;
import com.norsania.domain.repositories.UserDetailsRepositoryContract;
import com.norsania.presentation.myaccount.orders.returnflow.contract.OrderReturnFlowContract;
import com.norsania.presentation.myaccount.orders.returnflow.items.mappers.OrderReturnableItemMapper_Factory;
import com.norsania.presentation.myaccount.orders.returnflow.presenter.OrderReturnFlowPresenter;
import com.norsania.presentation.myaccount.orders.returnflow.presenter.OrderReturnFlowPresenter_Factory;
import com.norsania.presentation.myaccount.orders.returnflow.presenter.TimeFrameFilter;
import com.norsania.presentation.myaccount.orders.returnflow.presenter.TimeFrameTextMapper;
import com.norsania.presentation.providers.SchedulersProvider;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ui.base.CleanBaseActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returnflow.OrderReturnFlowActivity;
import com.norsania.norsania.ui.myaccount.orders.returnflow.timeframes.TimeFrameCountryFilter;
import com.norsania.norsania.ui.myaccount.orders.returnflow.timeframes.TimeFrameCountryFilter_Factory;
import com.norsania.norsania.ui.myaccount.orders.returnflow.timeframes.TimeFrameMapper;
import com.norsania.norsania.ui.myaccount.orders.returnflow.timeframes.TimeFrameMapper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderReturnFlowComponent implements OrderReturnFlowComponent {
  /**
   * Every provider field is assigned exactly once in initialize and is read only after the
   * constructor returns. Providers not wrapped in DoubleCheck can create a new object on each get;
   * the ones wrapped in DoubleCheck keep one instance per component.
   */
  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<Context> provideContextProvider;

  private Provider<TimeFrameMapper> timeFrameMapperProvider;

  private Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

  private Provider<TimeFrameCountryFilter> timeFrameCountryFilterProvider;

  private Provider<ReturnsRepositoryContract> provideReturnsRepositoryContractProvider;

  private Provider<UserDetailsRepositoryContract> provideUserDetailsRepositoryContractProvider;

  private Provider<GetReturnableDataUseCase> getReturnableDataUseCaseProvider;

  private Provider<SelectedReturnableRowMapper> provideSelectedReturnableRowMapperProvider;

  private Provider<ReturnOrderUseCase> returnOrderUseCaseProvider;

  private Provider<GetCountryUseCase> getCountryUseCaseProvider;

  private Provider<GetCurrencyUseCase> getCurrencyUseCaseProvider;

  private Provider<TransactionsRepositoryContract> provideTransactionsRepositoryContractProvider;

  private Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider;

  private Provider<OrderReturnFlowPresenter> orderReturnFlowPresenterProvider;

  private Provider<TimeFrameTextMapper> provideTimeFrameMapperProvider;

  private Provider<TimeFrameFilter> provideTimeFrameFilterProvider;

  /**
   * The cached presenter provider read by injectOrderReturnFlowActivity. Because it wraps the
   * presenter factory in DoubleCheck, the first get builds the presenter and its whole dependency
   * chain, and later gets return that same object.
   */
  private Provider<OrderReturnFlowContract.Presenter> providePresenter$app_brazilLiveReleaseProvider;

  private final DaggerOrderReturnFlowComponent orderReturnFlowComponent = this;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * AppComponent; the whole provider chain is wired here before the component is handed out.
   */
  private DaggerOrderReturnFlowComponent(AppComponent appComponent) {
    initialize(appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the provider fields in dependency order, because each Factory.create call captures the
   * provider objects passed to it. A field used as an argument must already be set, or the factory
   * would capture null instead of a provider. For example, getReturnableDataUseCaseProvider is
   * created only after both repository providers above it. No use case or presenter is built here;
   * only provider links are made.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    // This returns repository provider feeds five consumers below: the returnable data, return
    // order, country, currency and country code use cases.
    this.provideReturnsRepositoryContractProvider = new ReturnsRepositoryContractProvider(appComponent);
    this.provideUserDetailsRepositoryContractProvider = new UserDetailsRepositoryContractProvider(appComponent);
    this.getReturnableDataUseCaseProvider = GetReturnableDataUseCase_Factory.create(provideReturnsRepositoryContractProvider, provideUserDetailsRepositoryContractProvider);
    this.provideSelectedReturnableRowMapperProvider = new SelectedReturnableRowMapperProvider(appComponent);
    this.returnOrderUseCaseProvider = ReturnOrderUseCase_Factory.create(provideReturnsRepositoryContractProvider, provideSelectedReturnableRowMapperProvider);
    this.getCountryUseCaseProvider = GetCountryUseCase_Factory.create(provideReturnsRepositoryContractProvider);
    this.provideTransactionsRepositoryContractProvider = new TransactionsRepositoryContractProvider(appComponent);
    this.saveTransactionUseCaseProvider = SaveTransactionUseCase_Factory.create(provideTransactionsRepositoryContractProvider);
    this.getCurrencyUseCaseProvider = GetCurrencyUseCase_Factory.create(provideReturnsRepositoryContractProvider);
    this.provideSchedulersProvider = new SchedulersProviderProvider(appComponent);
    this.getCountryCodeUseCaseProvider = GetCountryCodeUseCase_Factory.create(provideReturnsRepositoryContractProvider);
    this.provideContextProvider = new ContextProvider(appComponent);
    this.timeFrameMapperProvider = TimeFrameMapper_Factory.create(getCountryCodeUseCaseProvider, provideContextProvider);
    // DoubleCheck caches one TimeFrameMapper for this component. The raw Provider cast lets that
    // provider be stored under the TimeFrameTextMapper type the presenter asks for, and the method
    // annotation suppresses the unchecked warning the cast raises.
    this.provideTimeFrameMapperProvider = DoubleCheck.provider((Provider) timeFrameMapperProvider);
    // Uses the same country code use case provider as the mapper above; the filter is likewise
    // cached by DoubleCheck and stored under the TimeFrameFilter type.
    this.timeFrameCountryFilterProvider = TimeFrameCountryFilter_Factory.create(getCountryCodeUseCaseProvider);
    this.provideTimeFrameFilterProvider = DoubleCheck.provider((Provider) timeFrameCountryFilterProvider);
    // The presenter factory takes nine providers, in the order its create method declares them.
    // OrderReturnableItemMapper_Factory.create() is passed inline because that mapper takes no
    // dependencies from this graph.
    this.orderReturnFlowPresenterProvider = OrderReturnFlowPresenter_Factory.create(getReturnableDataUseCaseProvider, returnOrderUseCaseProvider, getCountryUseCaseProvider, saveTransactionUseCaseProvider, getCurrencyUseCaseProvider, provideSchedulersProvider, OrderReturnableItemMapper_Factory.create(), provideTimeFrameMapperProvider, provideTimeFrameFilterProvider);
    // Wrapping the presenter factory last ties the cached presenter to this component instance; a
    // new component built from the same AppComponent creates its own presenter.
    this.providePresenter$app_brazilLiveReleaseProvider = DoubleCheck.provider((Provider) orderReturnFlowPresenterProvider);
  }

  /**
   * The single entry point for field injection; it delegates to the private helper that sets the
   * activity's presenter.
   */
  @Override
  public void inject(OrderReturnFlowActivity activity) {
    injectOrderReturnFlowActivity(activity);
  }

  private OrderReturnFlowActivity injectOrderReturnFlowActivity(OrderReturnFlowActivity instance) {
    // Sets the presenter field through CleanBaseActivity_MembersInjector. Injecting a second
    // activity with the same component gives it the same presenter object, since the provider is
    // cached.
    CleanBaseActivity_MembersInjector.injectPresenter(instance, providePresenter$app_brazilLiveReleaseProvider.get());
    return instance;
  }

  /**
   * Adapts an AppComponent lookup into a Provider so that factories can take it. get asks
   * AppComponent again on each call and does not cache the result; the other five nested classes
   * below follow the same pattern.
   */
  private static final class UserDetailsRepositoryContractProvider implements Provider<UserDetailsRepositoryContract> {
    private final AppComponent appComponent;

    UserDetailsRepositoryContractProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDetailsRepositoryContract get() {
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null. A
      // missing binding therefore fails at the point of use instead of passing a null into a use
      // case.
      return Preconditions.checkNotNullFromComponent(appComponent.provideUserDetailsRepositoryContract());
    }
  }

  private static final class TransactionsRepositoryContractProvider implements Provider<TransactionsRepositoryContract> {
    private final AppComponent appComponent;

    TransactionsRepositoryContractProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TransactionsRepositoryContract get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideTransactionsRepositoryContract());
    }
  }

  private static final class SelectedReturnableRowMapperProvider implements Provider<SelectedReturnableRowMapper> {
    private final AppComponent appComponent;

    SelectedReturnableRowMapperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SelectedReturnableRowMapper get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideSelectedReturnableRowMapper());
    }
  }

  private static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
    private final AppComponent appComponent;

    SchedulersProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideSchedulersProvider());
    }
  }

  private static final class ReturnsRepositoryContractProvider implements Provider<ReturnsRepositoryContract> {
    private final AppComponent appComponent;

    ReturnsRepositoryContractProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReturnsRepositoryContract get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideReturnsRepositoryContract());
    }
  }

  /**
   * Supplies the Context used by TimeFrameMapper_Factory; the same null check applies.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideContext());
    }
  }

  /**
   * Collects the one required dependency; appComponent must be called before build.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, at the call site, rather than later in
      // build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderReturnFlowComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderReturnFlowComponent(appComponent);
    }
  }
}
