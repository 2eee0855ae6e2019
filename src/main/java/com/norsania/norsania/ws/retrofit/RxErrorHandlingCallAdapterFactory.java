/*
 * Builds Retrofit call adapters by delegating to the standard RxJava factory and wrapping each
 * adapter it returns. Every Observable those adapters produce replaces its error with a
 * RetrofitException. For HTTP errors, that exception carries the response and this Retrofit
 * instance, so the error body can later be converted with the same converters. Other kinds of
 * adapted results are returned unchanged.
 */
package com.norsania.norsania.ws.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

/**
 * The RxJava call adapter whose observables fail with a RetrofitException (keeping the HTTP
 * response and the Retrofit instance, so the error body can be read; DocumentObserver).
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJavaCallAdapterFactory original = RxJavaCallAdapterFactory.create();

    private RxErrorHandlingCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
        // A null result lets Retrofit move on to the next factory when RxJava cannot adapt this
        // return type.
        return adapter == null ? null : new RxCallAdapterWrapper<>(retrofit, adapter);
    }

    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            // R is the response type the wrapped adapter declared, so the cast matches what adapt
            // receives.
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            // Only Observables get the error mapping.
            if (adapted instanceof Observable) {
                return ((Observable<?>) adapted).onErrorResumeNext(
                        throwable -> Observable.error(asRetrofitException(throwable)));
            }
            return adapted;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            if (throwable instanceof RetrofitException) {
                // An error that is already a RetrofitException is passed through as it is, so it
                // never gets wrapped twice.
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                HttpException http = (HttpException) throwable;
                // Example: a 404 gives the message "404 Not Found", and keeping the response lets
                // getErrorBodyAs read its body.
                return new RetrofitException(http.code() + " " + http.message(), http.response(), retrofit, throwable);
            }
            if (throwable instanceof IOException) {
                // Network failures and any other errors carry only the message and the cause, so
                // getErrorBodyAs returns null for them.
                return new RetrofitException(throwable.getMessage(), null, null, throwable);
            }
            return new RetrofitException(throwable.getMessage(), null, null, throwable);
        }
    }
}
