/*
 * Injects the return waybill fragment with a presenter that serves the waybill PDF. initialize
 * turns AppComponent's returns repository into a ServeWaybillPdfUseCase provider and pairs it with
 * AppComponent's schedulers in the presenter factory. It memoizes the result, so one component
 * hands out a single presenter. AppComponent is held only by the two nested providers, which query
 * it on every get.
 */
package com.norsania.norsania.di.component.myaccount.orders.returndetail;

import com.norsania.domain.myaccount.orders.usecases.ServeWaybillPdfUseCase;
import com.norsania.domain.myaccount.orders.usecases.ServeWaybillPdfUseCase_Factory;
import com.norsania.domain.repositories.ReturnsRepositoryContract;
import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailWaybillContract;
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDetailWaybillPresenter;
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDetailWaybillPresenter_Factory;
import com.norsania.presentation.providers.SchedulersProvider;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ui.base.CleanBaseFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailWaybillFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrderReturnDetailWaybillComponent implements OrderReturnDetailWaybillComponent {
  private final DaggerOrderReturnDetailWaybillComponent orderReturnDetailWaybillComponent = this;

  private Provider<ReturnsRepositoryContract> provideReturnsRepositoryContractProvider;

  private Provider<ServeWaybillPdfUseCase> serveWaybillPdfUseCaseProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<OrderReturnDetailWaybillPresenter> orderReturnDetailWaybillPresenterProvider;

  private Provider<OrderReturnDetailWaybillContract.Presenter> providePresenterProvider;

  // appComponent is not stored here; only the nested providers keep it.
  private DaggerOrderReturnDetailWaybillComponent(AppComponent appComponent) {

    initialize(appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponent) {
    // Assigned before the use case factory, because that factory receives the field's current
    // value.
    this.provideReturnsRepositoryContractProvider = new ProvideReturnsRepositoryContractProvider(appComponent);
    this.serveWaybillPdfUseCaseProvider = ServeWaybillPdfUseCase_Factory.create(provideReturnsRepositoryContractProvider);
    this.provideSchedulersProvider = new ProvideSchedulersProvider(appComponent);
    // The presenter factory takes the use case provider and the schedulers provider, both assigned
    // above.
    this.orderReturnDetailWaybillPresenterProvider = OrderReturnDetailWaybillPresenter_Factory.create(serveWaybillPdfUseCaseProvider, provideSchedulersProvider);
    // The raw cast stores the concrete presenter provider as the contract type; DoubleCheck reuses
    // the first presenter created for later injections through this component.
    this.providePresenterProvider = DoubleCheck.provider((Provider) orderReturnDetailWaybillPresenterProvider);
  }

  @Override
  public void inject(OrderReturnDetailWaybillFragment target) {
    injectOrderReturnDetailWaybillFragment(target);
  }

  private OrderReturnDetailWaybillFragment injectOrderReturnDetailWaybillFragment(
      OrderReturnDetailWaybillFragment instance) {
    // Only the presenter on the clean base fragment is set; the first call here is when that
    // presenter is first created.
    CleanBaseFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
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
     * Fails with IllegalStateException if appComponent was never set, and otherwise returns a new
     * component with its own presenter.
     */
    public OrderReturnDetailWaybillComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderReturnDetailWaybillComponent(appComponent);
    }
  }

  private static final class ProvideReturnsRepositoryContractProvider implements Provider<ReturnsRepositoryContract> {
    private final AppComponent appComponent;

    ProvideReturnsRepositoryContractProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReturnsRepositoryContract get() {
      // Turns a null repository from AppComponent into a NullPointerException.
      return Preconditions.checkNotNullFromComponent(appComponent.provideReturnsRepositoryContract());
    }
  }

  private static final class ProvideSchedulersProvider implements Provider<SchedulersProvider> {
    private final AppComponent appComponent;

    ProvideSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulersProvider get() {
      // Applies the same null check to the schedulers, on every get.
      return Preconditions.checkNotNullFromComponent(appComponent.provideSchedulersProvider());
    }
  }
}
