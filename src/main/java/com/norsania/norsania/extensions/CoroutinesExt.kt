/*
 * Turns RxJava 1 and RxJava 2 sources into suspending calls, and adds withIO for running a block
 * on the IO dispatcher. Each await subscribes inside suspendCancellableCoroutine. It resumes the
 * coroutine with the emitted value, or with Unit for a Completable, and it throws the error from
 * onError. The subscription or disposable is then tied to the continuation, so cancelling the
 * coroutine unsubscribes from the source.
 */
package com.norsania.norsania.extensions

import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Completable
import rx.Observable
import rx.Single
import rx.Subscription
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The block runs on Dispatchers.IO, and its result comes back to the caller's context; crossinline
 * stops non-local returns from the block.
 */
suspend inline fun <T> withIO(crossinline block: () -> T): T = withContext(Dispatchers.IO) { block() }

/**
 * RxJava 1 cleanup: on coroutine cancellation the subscription is unsubscribed.
 */
private fun <T> CancellableContinuation<T>.addOnSubscribe(subscription: Subscription) {
    invokeOnCancellation {
        subscription.unsubscribe()
    }
}

/**
 * RxJava 2 cleanup: on coroutine cancellation the disposable is disposed.
 */
private fun <T> CancellableContinuation<T>.addOnDispose(disposable: Disposable) {
    invokeOnCancellation {
        disposable.dispose()
    }
}

suspend fun <T> Observable<T>.await(): T = suspendCancellableCoroutine { cont ->
    val subscription = subscribe({ value ->
        cont.resume(value)
    }, { throwable ->
        cont.resumeWithException(throwable)
    })
    // The handler is registered after subscribe returns, because the subscription handle only
    // exists at that point.
    cont.addOnSubscribe(subscription)
}

suspend fun <T> io.reactivex.Observable<T>.await(): T = suspendCancellableCoroutine { cont ->
    val disposable = subscribe({ value ->
        cont.resume(value)
    }, { throwable ->
        cont.resumeWithException(throwable)
    })
    cont.addOnDispose(disposable)
}

/**
 * Uses the same flow as the RxJava 2 Observable variant, with the Flowable's disposable tied to
 * cancellation.
 */
suspend fun <T> io.reactivex.Flowable<T>.await(): T = suspendCancellableCoroutine { cont ->
    val disposable = subscribe({ value ->
        cont.resume(value)
    }, { throwable ->
        cont.resumeWithException(throwable)
    })
    cont.addOnDispose(disposable)
}

//<editor-fold desc="Await RxJava1 Single">
suspend fun <T> Single<T>.await(): T = suspendCancellableCoroutine { cont ->
    val subscription = subscribe({ value ->
        cont.resume(value)
    }, { throwable ->
        cont.resumeWithException(throwable)
    })
    cont.addOnSubscribe(subscription)
}
//</editor-fold>

//<editor-fold desc="Await RxJava2 Single">
suspend fun <T> io.reactivex.Single<T>.await(): T = suspendCancellableCoroutine { cont ->
    val disposable = subscribe({ value ->
        cont.resume(value)
    }, { throwable ->
        cont.resumeWithException(throwable)
    })
    cont.addOnDispose(disposable)
}
//</editor-fold>

//<editor-fold desc="Await RxJava1 Completable">
suspend fun Completable.await() {
    suspendCancellableCoroutine<Unit> { cont ->
        val subscription = subscribe({
            // A Completable has no value, so Unit marks that it finished.
            cont.resume(Unit)
        }, { throwable ->
            cont.resumeWithException(throwable)
        })
        cont.addOnSubscribe(subscription)
    }
}
//</editor-fold>

//<editor-fold desc="Await RxJava2 Completable">
suspend fun io.reactivex.Completable.await() {
    suspendCancellableCoroutine<Unit> { cont ->
        val disposable = subscribe({
            cont.resume(Unit)
        }, { throwable ->
            cont.resumeWithException(throwable)
        })
        cont.addOnDispose(disposable)
    }
}
//</editor-fold>
