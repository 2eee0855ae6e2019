/*
 * Dagger factory for the order returns presenter. It keeps one provider for each of the
 * presenter's six constructor arguments. On each get() it pulls a value from every provider and
 * passes them in position to a new OrderReturnsPresenter. Because it stores providers rather than
 * values, the use cases and helpers are built only when a presenter is requested.
 */
package com.norsania.presentation.myaccount.orders.returns.presenter;

import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetFeaturesUseCase;
import com.norsania.domain.myaccount.orders.usecases.GetOrderDetailUseCase;
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase;
import com.norsania.presentation.providers.NetworkProvider;
import com.norsania.presentation.providers.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an OrderReturnsPresenter from its six constructor providers (DaggerOrderReturnsComponent
 * calls create(...) in the constructor's order).
 */
public final class OrderReturnsPresenter_Factory implements Factory<OrderReturnsPresenter> {
  /**
   * Each provider field is read only in get(); whether a provider returns a shared or a fresh
   * instance is up to that provider.
   */
  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  private final Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider;

  private final Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider;

  private final Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<NetworkProvider> networkProvider;

  public OrderReturnsPresenter_Factory(
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider,
      Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider,
      Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkProvider> networkProvider) {
    // These lines only assign; no provider is called here, so nothing is built while the factory
    // is being created.
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.getOrderDetailUseCaseProvider = getOrderDetailUseCaseProvider;
    this.saveTransactionUseCaseProvider = saveTransactionUseCaseProvider;
    this.getCountryCodeUseCaseProvider = getCountryCodeUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Builds a new presenter on every call, with the arguments in the constructor's order: features,
   * order detail, save transaction, country code, schedulers, network.
   */
  @Override
  public OrderReturnsPresenter get() {
    return new OrderReturnsPresenter(getFeaturesUseCaseProvider.get(), getOrderDetailUseCaseProvider.get(),
        saveTransactionUseCaseProvider.get(), getCountryCodeUseCaseProvider.get(), schedulersProvider.get(),
        networkProvider.get());
  }

  /**
   * Static entry point the generated component uses; it does the same as the constructor and, like
   * it, calls no provider.
   */
  public static OrderReturnsPresenter_Factory create(
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider,
      Provider<SaveTransactionUseCase> saveTransactionUseCaseProvider,
      Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NetworkProvider> networkProvider) {
    return new OrderReturnsPresenter_Factory(getFeaturesUseCaseProvider, getOrderDetailUseCaseProvider,
        saveTransactionUseCaseProvider, getCountryCodeUseCaseProvider, schedulersProvider, networkProvider);
  }
}
