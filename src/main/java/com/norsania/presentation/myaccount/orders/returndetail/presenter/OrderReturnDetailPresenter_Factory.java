/*
 * Builds OrderReturnDetailPresenter instances for dependency injection by holding one provider per
 * constructor dependency. Each get() call pulls a value from every provider and passes the values
 * to newInstance, which calls the presenter constructor. create wraps the three providers in a new
 * factory, and newInstance lets callers that already hold the dependencies build a presenter
 * directly.
 */
package com.norsania.presentation.myaccount.orders.returndetail.presenter;

import com.norsania.domain.myaccount.orders.usecases.GetReturnDetailUseCase;
import com.norsania.presentation.providers.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnDetailPresenter_Factory implements Factory<OrderReturnDetailPresenter> {
  /**
   * The providers are stored rather than their values, so every get() asks them again. Whether
   * that yields shared or fresh objects depends on how each provider is bound.
   */
  private final Provider<GetReturnDetailUseCase> getReturnDetailUseCaseProvider;

  private final Provider<OrderReturnDateTextMapper> orderReturnDateTextMapperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public OrderReturnDetailPresenter_Factory(
      Provider<GetReturnDetailUseCase> getReturnDetailUseCaseProvider,
      Provider<OrderReturnDateTextMapper> orderReturnDateTextMapperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.getReturnDetailUseCaseProvider = getReturnDetailUseCaseProvider;
    this.orderReturnDateTextMapperProvider = orderReturnDateTextMapperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OrderReturnDetailPresenter get() {
    // The provider values are read in constructor-parameter order: use case, date text mapper,
    // then schedulers.
    return newInstance(
        getReturnDetailUseCaseProvider.get(),
        orderReturnDateTextMapperProvider.get(),
        schedulersProvider.get()
    );
  }

  public static OrderReturnDetailPresenter_Factory create(
      Provider<GetReturnDetailUseCase> getReturnDetailUseCaseProvider,
      Provider<OrderReturnDateTextMapper> orderReturnDateTextMapperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new OrderReturnDetailPresenter_Factory(getReturnDetailUseCaseProvider, orderReturnDateTextMapperProvider, schedulersProvider);
  }

  public static OrderReturnDetailPresenter newInstance(
      GetReturnDetailUseCase getReturnDetailUseCase,
      OrderReturnDateTextMapper orderReturnDateTextMapper,
      SchedulersProvider schedulersProvider) {
    return new OrderReturnDetailPresenter(getReturnDetailUseCase, orderReturnDateTextMapper, schedulersProvider);
  }
}
