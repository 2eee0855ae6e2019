/*
 * Supplies TimeFrameMapper instances for dependency injection from a GetCountryCodeUseCase
 * provider and a Context provider. get() reads both providers on every call and forwards the
 * values to newInstance, so each call builds a new mapper. create() only stores the providers.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.timeframes;

import android.content.Context;

import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeFrameMapper_Factory implements Factory<TimeFrameMapper> {
    private final Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

    private final Provider<Context> contextProvider;

    public TimeFrameMapper_Factory(Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider,
            Provider<Context> contextProvider) {
        this.getCountryCodeUseCaseProvider = getCountryCodeUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public TimeFrameMapper get() {
        return newInstance(getCountryCodeUseCaseProvider.get(), contextProvider.get());
    }

    public static TimeFrameMapper_Factory create(
            Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider, Provider<Context> contextProvider) {
        return new TimeFrameMapper_Factory(getCountryCodeUseCaseProvider, contextProvider);
    }

    /**
     * The arguments go use case first, then Context, which is the reverse of the return-detail
     * mapper factory; swapping them will not compile because the types differ.
     */
    public static TimeFrameMapper newInstance(GetCountryCodeUseCase getCountryCodeUseCase, Context context) {
        return new TimeFrameMapper(getCountryCodeUseCase, context);
    }
}
