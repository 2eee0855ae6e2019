/*
 * Supplies an OrderReturnFlowConfirmationFragment with its presenter. Builder takes an
 * AppComponent, and initialize wraps the presenter factory in DoubleCheck. inject then sets the
 * cached presenter on the fragment through CleanBaseFragment_MembersInjector.
 */
package com.norsania.norsania.di.component.myaccount.orders.returnflow.confirmation;

import com.norsania.presentation.myaccount.orders.returnflow.confirmation.contract.OrderReturnFlowConfirmationContract;
import com.norsania.presentation.myaccount.orders.returnflow.confirmation.presenter.OrderReturnFlowConfirmationPresenter_Factory;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ui.base.CleanBaseFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returnflow.confirmation.OrderReturnFlowConfirmationFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderReturnFlowConfirmationComponent implements OrderReturnFlowConfirmationComponent {
  private Provider<OrderReturnFlowConfirmationContract.Presenter> providePresenter$app_brazilLiveReleaseProvider;

  private final DaggerOrderReturnFlowConfirmationComponent orderReturnFlowConfirmationComponent =
      this;

  private DaggerOrderReturnFlowConfirmationComponent(AppComponent appComponent) {
    initialize(appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent) {
    // The presenter factory is created with no arguments, so the presenter draws nothing from
    // AppComponent. DoubleCheck makes every inject on this component hand out the same presenter.
    this.providePresenter$app_brazilLiveReleaseProvider = DoubleCheck.provider((Provider) OrderReturnFlowConfirmationPresenter_Factory.create());
  }

  @Override
  public void inject(OrderReturnFlowConfirmationFragment fragment) {
    injectOrderReturnFlowConfirmationFragment(fragment);
  }

  private OrderReturnFlowConfirmationFragment injectOrderReturnFlowConfirmationFragment(OrderReturnFlowConfirmationFragment instance) {
    // The first get builds the presenter; later fragments injected by this component receive that
    // same object.
    CleanBaseFragment_MembersInjector.injectPresenter(instance, providePresenter$app_brazilLiveReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null right away with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderReturnFlowConfirmationComponent build() {
      // Throws IllegalStateException if appComponent was never set, so a component cannot be built
      // without it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderReturnFlowConfirmationComponent(appComponent);
    }
  }
}
