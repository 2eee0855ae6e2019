/*
 * Assembles OrderReturnFlowPresenter from nine providers. These are five use cases (returnable
 * data, returning an order, country, saving a transaction and currency), a schedulers provider,
 * the returnable item mapper and two time frame helpers. The constructor only stores the
 * providers, and nothing is resolved until get() runs. Each get() reads all nine providers once,
 * in a fixed order, and forwards the values to newInstance, which calls the presenter constructor.
 * create is the static counterpart of the constructor for wiring code.
 */
package com.norsania.presentation.myaccount.orders.returnflow.presenter;

import com.norsania.domain.myaccount.orders.usecases.GetCountryUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetCurrencyUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetReturnableDataUseCase;
import com.norsania.domain.myaccount.orders.usecases.ReturnOrderUseCase;
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase;
import com.norsania.presentation.myaccount.orders.returnflow.items.mappers.OrderReturnableItemMapper;
import com.norsania.presentation.providers.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnFlowPresenter_Factory implements Factory<OrderReturnFlowPresenter> {
  /**
   * Storing providers lets the factory be built before any use case exists, because values are
   * only requested inside get().
   */
  private final Provider<GetReturnableDataUseCase> getReturnableDataUseCaseProvider;

  private final Provider<ReturnOrderUseCase> returnOrderUseCaseProvider;

  private final Provider<GetCountryUseCase> getCountryUseCaseProvider;

  private final Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider;

  private final Provider<GetCurrencyUseCase> getCurrencyUseCaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * OrderReturnableItemMapper_Factory in this document is a Factory and so can serve as this
   * provider. With it, each get() here receives a new mapper.
   */
  private final Provider<OrderReturnableItemMapper> orderReturnableItemMapperProvider;

  /**
   * TimeFrameTextMapper and TimeFrameFilter live in this same package, so they are referenced
   * without imports.
   */
  private final Provider<TimeFrameTextMapper> timeFrameTextMapperProvider;

  private final Provider<TimeFrameFilter> timeFrameFilterProvider;

  public OrderReturnFlowPresenter_Factory(
      Provider<GetReturnableDataUseCase> getReturnableDataUseCaseProvider,
      Provider<ReturnOrderUseCase> returnOrderUseCaseProvider,
      Provider<GetCountryUseCase> getCountryUseCaseProvider,
      Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider,
      Provider<GetCurrencyUseCase> getCurrencyUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OrderReturnableItemMapper> orderReturnableItemMapperProvider,
      Provider<TimeFrameTextMapper> timeFrameTextMapperProvider,
      Provider<TimeFrameFilter> timeFrameFilterProvider) {
    this.getReturnableDataUseCaseProvider = getReturnableDataUseCaseProvider;
    this.returnOrderUseCaseProvider = returnOrderUseCaseProvider;
    this.getCountryUseCaseProvider = getCountryUseCaseProvider;
    this.saveTransactionUseCaseProvider = saveTransactionUseCaseProvider;
    this.getCurrencyUseCaseProvider = getCurrencyUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.orderReturnableItemMapperProvider = orderReturnableItemMapperProvider;
    this.timeFrameTextMapperProvider = timeFrameTextMapperProvider;
    this.timeFrameFilterProvider = timeFrameFilterProvider;
  }

  @Override
  public OrderReturnFlowPresenter get() {
    // The providers are read left to right in the same order as the constructor parameters.
    // Because all nine types differ, a reordered argument fails to compile rather than being
    // silently misassigned.
    return newInstance(
        getReturnableDataUseCaseProvider.get(),
        returnOrderUseCaseProvider.get(),
        getCountryUseCaseProvider.get(),
        saveTransactionUseCaseProvider.get(),
        getCurrencyUseCaseProvider.get(),
        schedulersProvider.get(),
        orderReturnableItemMapperProvider.get(),
        timeFrameTextMapperProvider.get(),
        timeFrameFilterProvider.get()
    );
  }

  /**
   * Does the same as the public constructor, and both accept the nine providers in the same order.
   */
  public static OrderReturnFlowPresenter_Factory create(
      Provider<GetReturnableDataUseCase> getReturnableDataUseCaseProvider,
      Provider<ReturnOrderUseCase> returnOrderUseCaseProvider,
      Provider<GetCountryUseCase> getCountryUseCaseProvider,
      Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider,
      Provider<GetCurrencyUseCase> getCurrencyUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OrderReturnableItemMapper> orderReturnableItemMapperProvider,
      Provider<TimeFrameTextMapper> timeFrameTextMapperProvider,
      Provider<TimeFrameFilter> timeFrameFilterProvider) {
    return new OrderReturnFlowPresenter_Factory(getReturnableDataUseCaseProvider, returnOrderUseCaseProvider, getCountryUseCaseProvider, saveTransactionUseCaseProvider, getCurrencyUseCaseProvider, schedulersProvider, orderReturnableItemMapperProvider, timeFrameTextMapperProvider, timeFrameFilterProvider);
  }

  /**
   * Lets callers that already hold every dependency build the presenter without providers. Adding
   * a presenter dependency means extending this method, get(), create, the constructor and a new
   * field together.
   */
  public static OrderReturnFlowPresenter newInstance(
      GetReturnableDataUseCase getReturnableDataUseCase,
      ReturnOrderUseCase returnOrderUseCase,
      GetCountryUseCase getCountryUseCase,
      SaveTransactionUseCase saveTransactionUseCase,
      GetCurrencyUseCase getCurrencyUseCase,
      SchedulersProvider schedulersProvider,
      OrderReturnableItemMapper orderReturnableItemMapper,
      TimeFrameTextMapper timeFrameTextMapper,
      TimeFrameFilter timeFrameFilter) {
    return new OrderReturnFlowPresenter(getReturnableDataUseCase, returnOrderUseCase, getCountryUseCase, saveTransactionUseCase, getCurrencyUseCase, schedulersProvider, orderReturnableItemMapper, timeFrameTextMapper, timeFrameFilter);
  }
}
