/*
 * Builds the order return detail screen's graph and injects a presenter into
 * OrderReturnDetailActivity. initialize wires providers that pull the returns repository, context
 * and schedulers from AppComponent. It stacks two use cases, a date-time text mapper and the
 * presenter on them, and memoizes both the mapper and the presenter with DoubleCheck. The
 * AppComponent is used only while wiring and is not kept as a field, so every later lookup goes
 * through the providers created here.
 */
package com.norsania.norsania.di.component.myaccount.orders.returndetail;

import android.content.Context;

import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase_Factory;
import com.norsania.domain.myaccount.orders.usecases.GetReturnDetailUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetReturnDetailUseCase_Factory;
import com.norsania.domain.repositories.ReturnsRepositoryContract;
import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailContract;
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDateTextMapper;
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDetailPresenter;
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDetailPresenter_Factory;
import com.norsania.presentation.providers.SchedulersProvider;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ui.base.CleanBaseActivity_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailActivity;
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailDateTimeTextMapper;
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailDateTimeTextMapper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrderReturnDetailComponent implements OrderReturnDetailComponent {
  private final DaggerOrderReturnDetailComponent orderReturnDetailComponent = this;

  private Provider<ReturnsRepositoryContract> provideReturnsRepositoryContractProvider;

  private Provider<GetReturnDetailUseCase> getReturnDetailUseCaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

  private Provider<OrderReturnDateTextMapper> provideDateMapperProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<OrderReturnDetailPresenter> orderReturnDetailPresenterProvider;

  private Provider<OrderReturnDetailDateTimeTextMapper> orderReturnDetailDateTimeTextMapperProvider;

  private Provider<OrderReturnDetailContract.Presenter> providePresenterProvider;

  // appComponent is not stored; the nested providers keep their own reference to it.
  private DaggerOrderReturnDetailComponent(AppComponent appComponent) {

    initialize(appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    // Both use cases are built from this one repository provider, so it is assigned first.
    this.provideReturnsRepositoryContractProvider = new ProvideReturnsRepositoryContractProvider(appComponent);
    this.getReturnDetailUseCaseProvider = GetReturnDetailUseCase_Factory.create(provideReturnsRepositoryContractProvider);
    this.provideContextProvider = new ProvideContextProvider(appComponent);
    this.getCountryCodeUseCaseProvider = GetCountryCodeUseCase_Factory.create(provideReturnsRepositoryContractProvider);
    // The mapper needs the context provider and the country code use case, which is why both are
    // assigned above it.
    this.orderReturnDetailDateTimeTextMapperProvider = OrderReturnDetailDateTimeTextMapper_Factory.create(provideContextProvider, getCountryCodeUseCaseProvider);
    // Memoizes the mapper and exposes it as OrderReturnDateTextMapper through a raw cast, so the
    // presenter factory receives the abstract type while one concrete mapper instance is reused.
    this.provideDateMapperProvider = DoubleCheck.provider((Provider) orderReturnDetailDateTimeTextMapperProvider);
    this.provideSchedulersProvider = new ProvideSchedulersProvider(appComponent);
    this.orderReturnDetailPresenterProvider = OrderReturnDetailPresenter_Factory.create(getReturnDetailUseCaseProvider, provideDateMapperProvider, provideSchedulersProvider);
    // Memoized presenter: injecting two activities through the same component gives both the same
    // presenter, while a new component gives a new one.
    this.providePresenterProvider = DoubleCheck.provider((Provider) orderReturnDetailPresenterProvider);
  }

  @Override
  public void inject(OrderReturnDetailActivity target) {
    injectOrderReturnDetailActivity(target);
  }

  // Only the presenter field of the clean base activity is set; the first call is when the
  // presenter is first created.
  private OrderReturnDetailActivity injectOrderReturnDetailActivity(
      OrderReturnDetailActivity instance) {
    CleanBaseActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when appComponent was not supplied.
     */
    public OrderReturnDetailComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderReturnDetailComponent(appComponent);
    }
  }

  private static final class ProvideReturnsRepositoryContractProvider implements Provider<ReturnsRepositoryContract> {
    private final AppComponent appComponent;

    ProvideReturnsRepositoryContractProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReturnsRepositoryContract get() {
      // Asks AppComponent for the repository on each get; a null result throws
      // NullPointerException instead of reaching the use cases.
      return Preconditions.checkNotNullFromComponent(appComponent.provideReturnsRepositoryContract());
    }
  }

  private static final class ProvideContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ProvideContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideContext());
    }
  }

  // Schedulers come from AppComponent on each get and are passed only to the presenter factory.
  private static final class ProvideSchedulersProvider implements Provider<SchedulersProvider> {
    private final AppComponent appComponent;

    ProvideSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideSchedulersProvider());
    }
  }
}
