/*
 * Builds OrderReturnFlowRefundableItemPresenter from a transaction-saving use case and a
 * schedulers provider. The factory stores both providers. get() resolves each one and forwards the
 * results to newInstance, which is the only place the presenter constructor is called. create
 * builds a new factory on every call rather than sharing one, unlike the dependency-free factories
 * in this package tree.
 */
package com.norsania.presentation.myaccount.orders.returnflow.items.presenter;

import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase;
import com.norsania.presentation.providers.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnFlowRefundableItemPresenter_Factory implements Factory<OrderReturnFlowRefundableItemPresenter> {
  /**
   * The same use case type also feeds the pickup address day presenter and the return flow
   * presenter, each through its own provider.
   */
  private final Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public OrderReturnFlowRefundableItemPresenter_Factory(
      Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.saveTransactionUseCaseProvider = saveTransactionUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OrderReturnFlowRefundableItemPresenter get() {
    return newInstance(saveTransactionUseCaseProvider.get(), schedulersProvider.get());
  }

  public static OrderReturnFlowRefundableItemPresenter_Factory create(
      Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new OrderReturnFlowRefundableItemPresenter_Factory(saveTransactionUseCaseProvider, schedulersProvider);
  }

  public static OrderReturnFlowRefundableItemPresenter newInstance(
      SaveTransactionUseCase saveTransactionUseCase, SchedulersProvider schedulersProvider) {
    return new OrderReturnFlowRefundableItemPresenter(saveTransactionUseCase, schedulersProvider);
  }
}
