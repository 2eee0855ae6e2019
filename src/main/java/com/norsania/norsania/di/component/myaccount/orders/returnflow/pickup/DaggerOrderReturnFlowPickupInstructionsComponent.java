/*
 * Gives the pickup instructions fragment a presenter that takes no dependencies. The Builder
 * demands a non-null AppComponent, while initialize() builds the presenter from its factory alone.
 * The presenter is created on the first inject() and reused for later injections through the same
 * component instance.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow.pickup;

import com.norsania.presentation.myaccount.orders.returnflow.pickup.contract.OrderReturnFlowPickupInstructionsContract;
import com.norsania.presentation.myaccount.orders.returnflow.pickup.presenter.OrderReturnFlowPickupInstructionsPresenter_Factory;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ui.base.CleanBaseFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returnflow.pickup.OrderReturnFlowPickupInstructionsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderReturnFlowPickupInstructionsComponent implements OrderReturnFlowPickupInstructionsComponent {
  private Provider<OrderReturnFlowPickupInstructionsContract.Presenter> providePresenterProvider;

  private DaggerOrderReturnFlowPickupInstructionsComponent(AppComponent appComponent) {

    initialize(appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    // The factory takes no arguments, so nothing is read from the AppComponent. DoubleCheck keeps
    // the first presenter for reuse.
    this.providePresenterProvider = DoubleCheck.provider((Provider) OrderReturnFlowPickupInstructionsPresenter_Factory.create());
  }

  @Override
  public void inject(OrderReturnFlowPickupInstructionsFragment fragment) {
    injectOrderReturnFlowPickupInstructionsFragment(fragment);
  }

  private OrderReturnFlowPickupInstructionsFragment injectOrderReturnFlowPickupInstructionsFragment(OrderReturnFlowPickupInstructionsFragment instance) {
    // Each call fetches from the cached provider, so injecting two fragments with one component
    // gives both the same presenter.
    CleanBaseFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderReturnFlowPickupInstructionsComponent build() {
      // Throws IllegalStateException if appComponent(...) was not called first.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderReturnFlowPickupInstructionsComponent(appComponent);
    }
  }
}
