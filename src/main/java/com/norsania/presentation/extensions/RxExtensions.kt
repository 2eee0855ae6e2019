/*
 * Subscribes Singles and Completables so work runs on the subscribe scheduler (io by default) and
 * results arrive on the given observe scheduler. Optional callbacks fire on subscription, on
 * termination or disposal, and on success, completion or error. Every error is printed before the
 * caller's handler runs. dispose releases several Disposables at once, skipping nulls.
 */
package com.norsania.presentation.extensions

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

private val defaultSchedulerToSubscribeOn: Scheduler = Schedulers.io()

private val onSubscribeStub = {}
private val onFinallyStub = {}
/**
 * Default error handler rethrows wrapped in OnErrorNotImplementedException, so a failure without
 * its own handler is not silently swallowed.
 */
private val onErrorStub: (Throwable) -> Unit = { throw OnErrorNotImplementedException(it) }

/**
 * onFinally runs once after success, error or disposal of the returned Disposable.
 */
fun <T : Any> Single<T>.rxSubscribe(
    schedulerToObserveOn: Scheduler,
    schedulerToSubscribeOn: Scheduler = defaultSchedulerToSubscribeOn,
    onSubscribe: () -> Unit = onSubscribeStub,
    onFinally: () -> Unit = onFinallyStub,
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub
): Disposable =
    subscribeOn(schedulerToSubscribeOn)
        .observeOn(schedulerToObserveOn)
        .doOnSubscribe { onSubscribe() }
        .doFinally { onFinally() }
        .subscribeWith(object : DisposableSingleObserver<T>() {
            override fun onSuccess(t: T) {
                onSuccess(t)
            }

            // Prints the stack trace first, so even the no-op handler of rxSubscribeIgnoringErrors
            // leaves a trace.
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                onError(throwable)
            }
        })

fun Completable.rxSubscribe(
    schedulerToObserveOn: Scheduler,
    schedulerToSubscribeOn: Scheduler = defaultSchedulerToSubscribeOn,
    onSubscribe: () -> Unit = onSubscribeStub,
    onFinally: () -> Unit = onFinallyStub,
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub
): Disposable =
    subscribeOn(schedulerToSubscribeOn)
        .observeOn(schedulerToObserveOn)
        .doOnSubscribe { onSubscribe() }
        .doFinally { onFinally() }
        .subscribeWith(object : DisposableCompletableObserver() {
            override fun onComplete() {
                onComplete()
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                onError(throwable)
            }
        })

/**
 * Errors are still printed by rxSubscribe's observer but never rethrown; work subscribes on the io
 * scheduler by default.
 */
fun Completable.rxSubscribeIgnoringErrors(
    schedulerToObserveOn: Scheduler,
    onComplete: () -> Unit = onCompleteStub
): Disposable {
    return rxSubscribe(
        schedulerToObserveOn = schedulerToObserveOn,
        onComplete = onComplete,
        onError = {}
    )
}

fun dispose(vararg disposables: Disposable?) {
    disposables.filterNotNull().forEach { it.dispose() }
}

/**
 * Default arguments are evaluated per call, after every top-level property here is initialized, so
 * this late declaration works.
 */
private val onNextStub: (Any) -> Unit = {}
private val onCompleteStub: () -> Unit = {}
