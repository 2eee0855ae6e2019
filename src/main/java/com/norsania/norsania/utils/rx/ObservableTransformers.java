package com.norsania.norsania.utils.rx;

import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.retrofit.NetworkUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Transformers the older managers compose onto their ws.retrofit calls.
 */
public final class ObservableTransformers {

    private ObservableTransformers() {
    }

    /**
     * Subscribes on the io scheduler, maps HTTP errors (NetworkUtils.parseHttpErrors) and emits
     * the answer's data when valid (NetworkUtils.checkValidData), as the managers write it inline.
     */
    public static <T> Observable.Transformer<ResponseWS<T>, T> assignSchedulerParseErrorsAndCheckData() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.<ResponseWS<T>>parseHttpErrors())
                .flatMap(NetworkUtils.<T>checkValidData());
    }
}
