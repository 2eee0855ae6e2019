/*
 * Injects the return detail products fragment with a presenter whose factory takes no
 * dependencies. The presenter is memoized with DoubleCheck, so every injection through one
 * component instance receives the same presenter, while building a new component yields a new one.
 */
package com.norsania.norsania.di.component.myaccount.orders.returndetail;

import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailProductsContract;
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDetailProductsPresenter_Factory;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ui.base.CleanBaseFragment_MembersInjector;
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailProductsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrderReturnDetailProductsComponent implements OrderReturnDetailProductsComponent {
  private final DaggerOrderReturnDetailProductsComponent orderReturnDetailProductsComponent = this;

  private Provider<OrderReturnDetailProductsContract.Presenter> providePresenterProvider;

  private DaggerOrderReturnDetailProductsComponent(AppComponent appComponent) {

    initialize(appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponent) {
    // The raw cast stores the presenter factory as a provider of the contract type; the first get
    // creates the presenter and later gets return that same object.
    this.providePresenterProvider = DoubleCheck.provider((Provider) OrderReturnDetailProductsPresenter_Factory.create());
  }

  @Override
  public void inject(OrderReturnDetailProductsFragment target) {
    injectOrderReturnDetailProductsFragment(target);
  }

  private OrderReturnDetailProductsFragment injectOrderReturnDetailProductsFragment(
      OrderReturnDetailProductsFragment instance) {
    // Sets the presenter field declared on the clean base fragment.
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
     * An AppComponent must be supplied before this call, otherwise it throws
     * IllegalStateException.
     */
    public OrderReturnDetailProductsComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderReturnDetailProductsComponent(appComponent);
    }
  }
}
