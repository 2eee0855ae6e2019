/*
 * Builds OrderReturnDetailDateTimeTextMapper objects for dependency injection from a Context
 * provider and a GetCountryCodeUseCase provider. get() reads both providers on every call and
 * passes the values to newInstance, so each call yields a new mapper. create() only wraps the
 * providers, and newInstance() lets a caller build the mapper directly from values it already
 * holds.
 */
package com.norsania.norsania.ui.myaccount.orders.returndetail;

import android.content.Context;

import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnDetailDateTimeTextMapper_Factory implements Factory<OrderReturnDetailDateTimeTextMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

  public OrderReturnDetailDateTimeTextMapper_Factory(Provider<Context> contextProvider,
      Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getCountryCodeUseCaseProvider = getCountryCodeUseCaseProvider;
  }

  @Override
  public OrderReturnDetailDateTimeTextMapper get() {
    // Context goes first here, matching the order of the mapper's constructor arguments.
    return newInstance(contextProvider.get(), getCountryCodeUseCaseProvider.get());
  }

  public static OrderReturnDetailDateTimeTextMapper_Factory create(Provider<Context> contextProvider,
      Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider) {
    return new OrderReturnDetailDateTimeTextMapper_Factory(contextProvider, getCountryCodeUseCaseProvider);
  }

  public static OrderReturnDetailDateTimeTextMapper newInstance(Context context,
      GetCountryCodeUseCase getCountryCodeUseCase) {
    return new OrderReturnDetailDateTimeTextMapper(context, getCountryCodeUseCase);
  }
}
