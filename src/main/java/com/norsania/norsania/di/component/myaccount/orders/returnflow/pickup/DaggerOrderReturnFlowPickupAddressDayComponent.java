/*
 * Supplies the pickup address and day fragment with its presenter, which depends on a
 * save-transaction use case backed by the AppComponent's transactions repository. The Builder
 * requires a non-null AppComponent. The constructor then links the repository provider, the use
 * case factory and the presenter factory, and caches the presenter so every fragment injected
 * through one component instance shares it. Unlike the refundable item component, no schedulers
 * provider is pulled in, so this presenter takes only the use case.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow.pickup;

import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase;
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase_Factory;
import com.norsania.domain.repositories.TransactionsRepositoryContract;
import com.norsania.presentation.myaccount.orders.returnflow.pickup.contract.OrderReturnFlowPickupAddressDayContract;
import com.norsania.presentation.myaccount.orders.returnflow.pickup.presenter.OrderReturnFlowPickupAddressDayPresenter;
import com.norsania.presentation.myaccount.orders.returnflow.pickup.presenter.OrderReturnFlowPickupAddressDayPresenter_Factory;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ui.base.CleanBaseFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returnflow.pickup.OrderReturnFlowPickupAddressDayFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderReturnFlowPickupAddressDayComponent implements OrderReturnFlowPickupAddressDayComponent {
  private Provider<TransactionsRepositoryContract> provideTransactionsRepositoryContractProvider;

  private Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider;

  private Provider<OrderReturnFlowPickupAddressDayPresenter> orderReturnFlowPickupAddressDayPresenterProvider;

  private Provider<OrderReturnFlowPickupAddressDayContract.Presenter> providePresenterProvider;

  private DaggerOrderReturnFlowPickupAddressDayComponent(AppComponent appComponent) {

    initialize(appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    this.provideTransactionsRepositoryContractProvider = new ProvideTransactionsRepositoryContractProvider(appComponent);
    // Passing the provider keeps the repository lookup lazy: the AppComponent is asked for it only
    // when the use case is built, on the first presenter request.
    this.saveTransactionUseCaseProvider = SaveTransactionUseCase_Factory.create(provideTransactionsRepositoryContractProvider);
    this.orderReturnFlowPickupAddressDayPresenterProvider = OrderReturnFlowPickupAddressDayPresenter_Factory.create(saveTransactionUseCaseProvider);
    // This is assigned last because the presenter factory captured the fields set just above.
    // After the first get(), the same presenter is returned.
    this.providePresenterProvider = DoubleCheck.provider((Provider) orderReturnFlowPickupAddressDayPresenterProvider);
  }

  @Override
  public void inject(OrderReturnFlowPickupAddressDayFragment fragment) {
    injectOrderReturnFlowPickupAddressDayFragment(fragment);
  }

  private OrderReturnFlowPickupAddressDayFragment injectOrderReturnFlowPickupAddressDayFragment(OrderReturnFlowPickupAddressDayFragment instance) {
    // The presenter is set through the base fragment's members injector, the same one the items
    // and instructions fragments use.
    CleanBaseFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static final class ProvideTransactionsRepositoryContractProvider implements Provider<TransactionsRepositoryContract> {
    private final AppComponent appComponent;

    ProvideTransactionsRepositoryContractProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TransactionsRepositoryContract get() {
      // A null from the AppComponent becomes a NullPointerException here, rather than a null
      // repository inside the use case.
      return Preconditions.checkNotNullFromComponent(appComponent.provideTransactionsRepositoryContract());
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderReturnFlowPickupAddressDayComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The AppComponent reaches the constructor already checked, so the repository provider built
      // from it always has a component to ask.
      return new DaggerOrderReturnFlowPickupAddressDayComponent(appComponent);
    }
  }
}
