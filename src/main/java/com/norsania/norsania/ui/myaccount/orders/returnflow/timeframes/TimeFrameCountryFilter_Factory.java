/*
 * Supplies TimeFrameCountryFilter instances for dependency injection from a single
 * GetCountryCodeUseCase provider. get() fetches the use case on each call and builds a new filter
 * through newInstance, while create() only wraps the provider for later use.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.timeframes;

import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeFrameCountryFilter_Factory implements Factory<TimeFrameCountryFilter> {
  private final Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

  public TimeFrameCountryFilter_Factory(
      Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider) {
    this.getCountryCodeUseCaseProvider = getCountryCodeUseCaseProvider;
  }

  @Override
  public TimeFrameCountryFilter get() {
    // Each get() call builds a separate filter, because nothing in this class keeps the result.
    return newInstance(getCountryCodeUseCaseProvider.get());
  }

  public static TimeFrameCountryFilter_Factory create(
      Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider) {
    return new TimeFrameCountryFilter_Factory(getCountryCodeUseCaseProvider);
  }

  public static TimeFrameCountryFilter newInstance(GetCountryCodeUseCase getCountryCodeUseCase) {
    return new TimeFrameCountryFilter(getCountryCodeUseCase);
  }
}
