/*
 * Makes an Observable do its subscription work on the IO pool and deliver its results on the
 * Android main thread.
 */
package com.norsania.norsania.utils.rx.extensions

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

fun <T> Observable<T>.addIoUiSchedulers(): Observable<T> {
    return this.compose {
        it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }
}
