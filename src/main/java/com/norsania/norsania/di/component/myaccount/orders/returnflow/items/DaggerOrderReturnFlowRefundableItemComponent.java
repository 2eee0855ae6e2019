/*
 * Builds the presenter for the refundable return item view from two dependencies taken from the
 * AppComponent: the transactions repository and the schedulers provider. initialize() chains the
 * providers in dependency order: repository, save-transaction use case, schedulers, then
 * presenter. It wraps the presenter provider so that one presenter is shared by all views injected
 * through this component. Each inject() reads that memoized provider and sets the view's
 * presenter. The repository and schedulers are looked up only when the presenter is first created,
 * not at build time.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow.items;

import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase;
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase_Factory;
import com.norsania.domain.repositories.TransactionsRepositoryContract;
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowRefundableItemContract;
import com.norsania.presentation.myaccount.orders.returnflow.items.presenter.OrderReturnFlowRefundableItemPresenter;
import com.norsania.presentation.myaccount.orders.returnflow.items.presenter.OrderReturnFlowRefundableItemPresenter_Factory;
import com.norsania.presentation.providers.SchedulersProvider;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ui.myaccount.orders.returnflow.items.OrderReturnFlowRefundableView;
import com.norsania.norsania.ui.myaccount.orders.returnflow.items.OrderReturnFlowRefundableView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderReturnFlowRefundableItemComponent implements OrderReturnFlowRefundableItemComponent {
  private Provider<TransactionsRepositoryContract> provideTransactionsRepositoryContractProvider;

  private Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<OrderReturnFlowRefundableItemPresenter> orderReturnFlowRefundableItemPresenterProvider;

  private Provider<OrderReturnFlowRefundableItemContract.Presenter> providePresenterProvider;

  private DaggerOrderReturnFlowRefundableItemComponent(AppComponent appComponent) {

    initialize(appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    this.provideTransactionsRepositoryContractProvider = new ProvideTransactionsRepositoryContractProvider(appComponent);
    // The use case factory receives the repository provider rather than a repository, so the
    // AppComponent lookup waits until a use case is built.
    this.saveTransactionUseCaseProvider = SaveTransactionUseCase_Factory.create(provideTransactionsRepositoryContractProvider);
    this.provideSchedulersProvider = new ProvideSchedulersProviderProvider(appComponent);
    this.orderReturnFlowRefundableItemPresenterProvider = OrderReturnFlowRefundableItemPresenter_Factory.create(saveTransactionUseCaseProvider, provideSchedulersProvider);
    // Order matters here, because each factory captures the provider fields assigned above. Moving
    // this line earlier would hand it fields not yet assigned. Caching here means the use case and
    // schedulers are resolved once per component, at the first injection.
    this.providePresenterProvider = DoubleCheck.provider((Provider) orderReturnFlowRefundableItemPresenterProvider);
  }

  @Override
  public void inject(OrderReturnFlowRefundableView view) {
    injectOrderReturnFlowRefundableView(view);
  }

  private OrderReturnFlowRefundableView injectOrderReturnFlowRefundableView(OrderReturnFlowRefundableView instance) {
    OrderReturnFlowRefundableView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static final class ProvideTransactionsRepositoryContractProvider implements Provider<TransactionsRepositoryContract> {
    private final AppComponent appComponent;

    ProvideTransactionsRepositoryContractProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TransactionsRepositoryContract get() {
      // If the AppComponent returns null, this fails with a NullPointerException instead of
      // passing null into the use case.
      return Preconditions.checkNotNullFromComponent(appComponent.provideTransactionsRepositoryContract());
    }
  }

  private static final class ProvideSchedulersProviderProvider implements Provider<SchedulersProvider> {
    private final AppComponent appComponent;

    ProvideSchedulersProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulersProvider get() {
      // The same null check applies to the schedulers, which the presenter receives alongside the
      // use case.
      return Preconditions.checkNotNullFromComponent(appComponent.provideSchedulersProvider());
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

    public OrderReturnFlowRefundableItemComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent(...) was not called
      // before build().
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderReturnFlowRefundableItemComponent(appComponent);
    }
  }
}
