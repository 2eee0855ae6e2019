/*
 * Supplies OrderReturnFlowPickupAddressDayPresenter from a single SaveTransactionUseCase provider.
 * get() resolves the provider and passes the value to newInstance. create wraps a provider in a
 * new factory each time it is called.
 */
package com.norsania.presentation.myaccount.orders.returnflow.pickup.presenter;

import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnFlowPickupAddressDayPresenter_Factory implements Factory<OrderReturnFlowPickupAddressDayPresenter> {
  private final Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider;

  public OrderReturnFlowPickupAddressDayPresenter_Factory(
      Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider) {
    this.saveTransactionUseCaseProvider = saveTransactionUseCaseProvider;
  }

  @Override
  public OrderReturnFlowPickupAddressDayPresenter get() {
    // The provider is queried on every call, so each presenter receives whatever use case instance
    // the binding yields at that moment.
    return newInstance(saveTransactionUseCaseProvider.get());
  }

  public static OrderReturnFlowPickupAddressDayPresenter_Factory create(
      Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider) {
    return new OrderReturnFlowPickupAddressDayPresenter_Factory(saveTransactionUseCaseProvider);
  }

  public static OrderReturnFlowPickupAddressDayPresenter newInstance(
      SaveTransactionUseCase saveTransactionUseCase) {
    return new OrderReturnFlowPickupAddressDayPresenter(saveTransactionUseCase);
  }
}
