/*
 * Assembles the order-returns screen's object graph and hands its presenter to the fragment. Six
 * supplier classes pull repositories, schedulers and network access from the parent AppComponent.
 * Four use-case factories each wrap one repository supplier, and the presenter factory combines
 * those use cases with the schedulers and network suppliers. The presenter provider is wrapped in
 * DoubleCheck, so one component instance yields one presenter however often it injects. Callers
 * must go through builder().appComponent(...).build() before inject, and nothing is fetched from
 * AppComponent until the first injection asks for the presenter.
 */
package com.norsania.norsania.di.component.myaccount.orders.returns;

import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase_Factory;
import com.norsania.domain.myaccount.orders.usecases.GetFeaturesUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetFeaturesUseCase_Factory;
import com.norsania.domain.myaccount.orders.usecases.GetOrderDetailUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetOrderDetailUseCase_Factory;
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase;
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase_Factory;
import com.norsania.domain.repositories.FeaturesRepositoryContract;
import com.norsania.domain.repositories.OrdersRepositoryContract;
import com.norsania.domain.repositories.ReturnsRepositoryContract;
import com.norsania.domain.repositories.TransactionsRepositoryContract;
import com.norsania.presentation.myaccount.orders.returns.contract.OrderReturnsContract;
import com.norsania.presentation.myaccount.orders.returns.presenter.OrderReturnsPresenter;
import com.norsania.presentation.myaccount.orders.returns.presenter.OrderReturnsPresenter_Factory;
import com.norsania.presentation.providers.NetworkProvider;
import com.norsania.presentation.providers.SchedulersProvider;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ui.base.CleanBaseFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returns.OrderReturnsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderReturnsComponent implements OrderReturnsComponent {
  private Provider<FeaturesRepositoryContract> provideFeaturesRepositoryContractProvider;

  private Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  private Provider<OrdersRepositoryContract> provideOrdersRepositoryContractProvider;

  private Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider;

  private Provider<TransactionsRepositoryContract> provideTransactionsRepositoryContractProvider;

  private Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider;

  private Provider<ReturnsRepositoryContract> provideReturnsRepositoryContractProvider;

  private Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<NetworkProvider> provideNetworkProvider;

  private Provider<OrderReturnsPresenter> orderReturnsPresenterProvider;

  /**
   * The only field inject reads; every other provider exists to feed this one through the
   * presenter factory.
   */
  private Provider<OrderReturnsContract.Presenter> providePresenter$app_brazilLiveReleaseProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that
   * appComponent is set.
   */
  private DaggerOrderReturnsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call captures the provider object held in the field at
   * that moment, so a dependency assigned after its consumer would be passed as null. Nothing is
   * resolved here; only the provider chain is built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Suppliers keep just the component reference, so a repository is requested from AppComponent
    // each time get runs, not when the supplier is made.
    this.provideFeaturesRepositoryContractProvider =
        new FeaturesRepositoryContractSupplier(builder.appComponent);
    this.getFeaturesUseCaseProvider =
        GetFeaturesUseCase_Factory.create(provideFeaturesRepositoryContractProvider);
    this.provideOrdersRepositoryContractProvider =
        new OrdersRepositoryContractSupplier(builder.appComponent);
    this.getOrderDetailUseCaseProvider =
        GetOrderDetailUseCase_Factory.create(provideOrdersRepositoryContractProvider);
    this.provideTransactionsRepositoryContractProvider =
        new TransactionsRepositoryContractSupplier(builder.appComponent);
    this.saveTransactionUseCaseProvider =
        SaveTransactionUseCase_Factory.create(provideTransactionsRepositoryContractProvider);
    this.provideReturnsRepositoryContractProvider =
        new ReturnsRepositoryContractSupplier(builder.appComponent);
    this.getCountryCodeUseCaseProvider =
        GetCountryCodeUseCase_Factory.create(provideReturnsRepositoryContractProvider);
    this.provideSchedulersProvider = new SchedulersProviderSupplier(builder.appComponent);
    this.provideNetworkProvider = new NetworkSupplier(builder.appComponent);
    // Each get on this factory resolves all four use cases plus the schedulers and network
    // dependencies and builds a fresh presenter, so it is read only through the cached wrapper
    // below.
    this.orderReturnsPresenterProvider =
        OrderReturnsPresenter_Factory.create(
            getFeaturesUseCaseProvider,
            getOrderDetailUseCaseProvider,
            saveTransactionUseCaseProvider,
            getCountryCodeUseCaseProvider,
            provideSchedulersProvider,
            provideNetworkProvider);
    // DoubleCheck keeps the first presenter it creates and returns it on every later get, with
    // locking so concurrent callers see one instance; fragments injected by the same component
    // share it. The raw Provider cast lets the concrete presenter provider stand for the contract
    // type, covered by the unchecked suppression.
    this.providePresenter$app_brazilLiveReleaseProvider =
        DoubleCheck.provider((Provider) orderReturnsPresenterProvider);
  }

  @Override
  public void inject(OrderReturnsFragment orderReturnsFragment) {
    injectOrderReturnsFragment(orderReturnsFragment);
  }

  /**
   * The get call here first triggers the whole chain, so a null returned by AppComponent surfaces
   * as an exception during injection rather than at build time.
   */
  private OrderReturnsFragment injectOrderReturnsFragment(OrderReturnsFragment instance) {
    CleanBaseFragment_MembersInjector.injectPresenter(
        instance, providePresenter$app_brazilLiveReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument is rejected at once with a NullPointerException instead of failing later
     * inside a supplier.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderReturnsComponent build() {
      // Throws IllegalStateException naming AppComponent if the setter above was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderReturnsComponent(this);
    }
  }

  /**
   * Adapts one AppComponent method to the Provider interface without caching, so the lifetime of
   * the returned repository is whatever AppComponent gives it.
   */
  private static final class FeaturesRepositoryContractSupplier
      implements Provider<FeaturesRepositoryContract> {
    private final AppComponent appComponent;

    FeaturesRepositoryContractSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeaturesRepositoryContract get() {
      // checkNotNullFromComponent throws NullPointerException if AppComponent hands back null, so
      // the use case never receives a missing repository.
      return Preconditions.checkNotNullFromComponent(
          appComponent.provideFeaturesRepositoryContract());
    }
  }

  private static final class OrdersRepositoryContractSupplier
      implements Provider<OrdersRepositoryContract> {
    private final AppComponent appComponent;

    OrdersRepositoryContractSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrdersRepositoryContract get() {
      return Preconditions.checkNotNullFromComponent(
          appComponent.provideOrdersRepositoryContract());
    }
  }

  private static final class TransactionsRepositoryContractSupplier
      implements Provider<TransactionsRepositoryContract> {
    private final AppComponent appComponent;

    TransactionsRepositoryContractSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TransactionsRepositoryContract get() {
      return Preconditions.checkNotNullFromComponent(
          appComponent.provideTransactionsRepositoryContract());
    }
  }

  private static final class ReturnsRepositoryContractSupplier
      implements Provider<ReturnsRepositoryContract> {
    private final AppComponent appComponent;

    ReturnsRepositoryContractSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReturnsRepositoryContract get() {
      return Preconditions.checkNotNullFromComponent(
          appComponent.provideReturnsRepositoryContract());
    }
  }

  /**
   * Same pass-through pattern as the repository suppliers, for the schedulers the presenter takes
   * directly rather than through a use case.
   */
  private static final class SchedulersProviderSupplier implements Provider<SchedulersProvider> {
    private final AppComponent appComponent;

    SchedulersProviderSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideSchedulersProvider());
    }
  }

  private static final class NetworkSupplier implements Provider<NetworkProvider> {
    private final AppComponent appComponent;

    NetworkSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkProvider get() {
      // Fetched on each get; because the presenter above is cached, that happens once per
      // component.
      return Preconditions.checkNotNullFromComponent(appComponent.provideNetworkProvider());
    }
  }
}
