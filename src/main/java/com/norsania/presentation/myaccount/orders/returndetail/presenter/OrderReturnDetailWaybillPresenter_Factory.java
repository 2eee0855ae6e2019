/*
 * Creates OrderReturnDetailWaybillPresenter objects from two providers: a waybill PDF use case and
 * a schedulers provider. Each get() call reads both providers once and hands the values to
 * newInstance, which invokes the presenter constructor. create is the static entry point that
 * wraps the providers in a new factory.
 */
package com.norsania.presentation.myaccount.orders.returndetail.presenter;

import com.norsania.domain.myaccount.orders.usecases.ServeWaybillPdfUseCase;
import com.norsania.presentation.providers.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnDetailWaybillPresenter_Factory implements Factory<OrderReturnDetailWaybillPresenter> {
  private final Provider<ServeWaybillPdfUseCase> serveWaybillPdfUseCaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public OrderReturnDetailWaybillPresenter_Factory(
      Provider<ServeWaybillPdfUseCase> serveWaybillPdfUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.serveWaybillPdfUseCaseProvider = serveWaybillPdfUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OrderReturnDetailWaybillPresenter get() {
    // The argument order must match the presenter constructor, with the use case first and
    // schedulers second. Every call produces a fresh presenter.
    return newInstance(serveWaybillPdfUseCaseProvider.get(), schedulersProvider.get());
  }

  public static OrderReturnDetailWaybillPresenter_Factory create(
      Provider<ServeWaybillPdfUseCase> serveWaybillPdfUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new OrderReturnDetailWaybillPresenter_Factory(serveWaybillPdfUseCaseProvider, schedulersProvider);
  }

  /**
   * Skips the providers for callers that already hold concrete dependencies.
   */
  public static OrderReturnDetailWaybillPresenter newInstance(
      ServeWaybillPdfUseCase serveWaybillPdfUseCase, SchedulersProvider schedulersProvider) {
    return new OrderReturnDetailWaybillPresenter(serveWaybillPdfUseCase, schedulersProvider);
  }
}
