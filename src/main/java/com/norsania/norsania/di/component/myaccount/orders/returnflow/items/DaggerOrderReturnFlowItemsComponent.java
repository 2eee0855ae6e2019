/*
 * Connects the return-flow items fragment to its presenter through Dagger. The Builder takes a
 * non-null AppComponent, and build() creates the component, which prepares one memoized presenter
 * provider. inject() then gives that presenter to the fragment.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow.items;

import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowItemsContract;
import com.norsania.presentation.myaccount.orders.returnflow.items.presenter.OrderReturnFlowItemsPresenter_Factory;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ui.base.CleanBaseFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returnflow.items.OrderReturnFlowItemsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderReturnFlowItemsComponent implements OrderReturnFlowItemsComponent {
  private Provider<OrderReturnFlowItemsContract.Presenter> providePresenterProvider;

  private DaggerOrderReturnFlowItemsComponent(AppComponent appComponent) {

    initialize(appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    // DoubleCheck creates the presenter on the first get() and returns that cached object
    // afterwards. The raw cast adapts the concrete factory to the contract type.
    this.providePresenterProvider = DoubleCheck.provider((Provider) OrderReturnFlowItemsPresenter_Factory.create());
  }

  @Override
  public void inject(OrderReturnFlowItemsFragment fragment) {
    injectOrderReturnFlowItemsFragment(fragment);
  }

  private OrderReturnFlowItemsFragment injectOrderReturnFlowItemsFragment(OrderReturnFlowItemsFragment instance) {
    // Fragments injected through the same component instance all receive the same presenter
    // object. A new component yields a new presenter.
    CleanBaseFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException. A skipped call is caught by build()
      // instead.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderReturnFlowItemsComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderReturnFlowItemsComponent(appComponent);
    }
  }
}
