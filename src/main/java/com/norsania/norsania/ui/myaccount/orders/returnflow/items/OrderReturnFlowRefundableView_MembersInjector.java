/*
 * Fills the presenter field of an OrderReturnFlowRefundableView that already exists; it never
 * creates the view. injectMembers takes one presenter from the provider per call and hands it to
 * injectPresenter, which writes the field directly. The field must therefore stay non-private, and
 * it is null on the view until injection has run.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.items;

import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowRefundableItemContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReturnFlowRefundableView_MembersInjector implements MembersInjector<OrderReturnFlowRefundableView> {
  private final Provider<OrderReturnFlowRefundableItemContract.Presenter> presenterProvider;

  public OrderReturnFlowRefundableView_MembersInjector(
      Provider<OrderReturnFlowRefundableItemContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderReturnFlowRefundableView> create(
      Provider<OrderReturnFlowRefundableItemContract.Presenter> presenterProvider) {
    return new OrderReturnFlowRefundableView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderReturnFlowRefundableView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderReturnFlowRefundableView instance,
      OrderReturnFlowRefundableItemContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
