package com.norsania.norsania.marketplace.managers.basket;

import com.norsania.norsania.utils.L;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Class to manage the status timer. It is responsible of creating and starting a timer and
 * subscribing to his callbacks. While a timer is running, starting again reuses it.
 */
@Singleton
public class BasketCounter {

    private static final String TAG = BasketCounter.class.getCanonicalName();

    private Observable<BasketStatus> mObservable;
    private BasketStatus mBasketStatus;

    public interface BasketCounterCallback {
        void onBasketStatusChanged(BasketStatus basketStatus);
    }

    @Inject
    public BasketCounter() {
        //Empty constructor
    }

    /**
     * This method will create the {@link BasketCounter#mObservable} if there is none
     * and subscribe with the argument callback.
     *
     * @param duration       the time in milliseconds until the status is upgraded
     * @param basketResponse the basket status
     * @return the subscription
     */
    public Subscription start(long duration, BasketStatus basketResponse, BasketCounterCallback callbackFunction) {
        if (mObservable == null) {
            // The timer and its status are built only on the first call; later calls ignore
            // duration and basketResponse and just join the running timer.
            mObservable = createObservable(duration, basketResponse);
        }
        return register(callbackFunction);
    }

    /**
     * This method will create the {@link BasketCounter#mObservable} with the argument parameter.
     *
     * @param duration       the time in milliseconds until the status is upgraded
     * @param basketResponse the basket status
     * @return the created observable
     */
    private Observable<BasketStatus> createObservable(final long duration, BasketStatus basketResponse) {
        // The status object is kept as a field so the completion callback reports the same
        // instance the timer upgrades.
        mBasketStatus = basketResponse;
        // defer builds a fresh timer per upstream subscription, and share lets every registered
        // callback ride one timer until it completes.
        return Observable
                .defer(() -> Observable
                        .timer(duration, TimeUnit.MILLISECONDS)
                        .map(currentTick -> mBasketStatus.upgradeStatus()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .share();
    }

    /**
     * This method will attach the argument callback function to the
     * {@link BasketCounter#mObservable}.
     *
     * @param callbackFunction the callback
     * @return the subscription
     */
    public Subscription register(BasketCounterCallback callbackFunction) {
        PublishSubject<BasketStatus> publishSubject = PublishSubject.create();

        // With no timer running, a single EMPTY status completes at once, so the callback fires
        // immediately instead of never.
        if (mObservable == null) {
            Observable.just(BasketStatus.createEmpty()).subscribe(publishSubject);
        } else {
            mObservable.subscribe(publishSubject);
        }

        // Only completion matters here; emitted values are ignored and errors are just logged, so
        // the callback is not called on error.
        return publishSubject
                .subscribe(
                        (Action1<BasketStatus>) tickValue -> { // onNext
                            //nothing to do
                        },
                        (Action1<Throwable>) error -> // onError
                                L.LOGE(TAG, error.getMessage()),
                        () -> // onComplete
                                onCountDownOver(callbackFunction));
    }

    /**
     * This method will be called when the {@link BasketCounter#mObservable} will be completed
     * and it will clear the observable and call the callback function.
     *
     * @param callbackFunction the function to call after completed Observable
     */
    private void onCountDownOver(BasketCounterCallback callbackFunction) {
        // Clearing first lets the callback start a new timer with fresh arguments.
        clearObservable();
        // Without a running timer, mBasketStatus may be null or a status from an earlier timer.
        callbackFunction.onBasketStatusChanged(mBasketStatus);
    }

    /**
     * Reset the mObservable to null.
     */
    private void clearObservable() {
        mObservable = null;
    }

    /**
     * Marks the current status EMPTY; it does nothing when no timer has ever been started.
     */
    public void remove() {
        if (mBasketStatus != null) {
            mBasketStatus.remove();
        }
    }
}
