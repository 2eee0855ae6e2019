package com.norsania.norsania.utils.rx;

import rx.Observer;

/**
 * Observer que ignora todos los eventos; las subclases sobrescriben los que necesiten
 */
public class LifeCycleObserver<T> implements Observer<T> {
    /**
     * Final, so subclasses cannot react to completion; only onNext and onError can be overridden.
     */
    @Override
    final public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T o) {

    }
}
