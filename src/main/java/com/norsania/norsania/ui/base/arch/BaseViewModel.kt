/*
 * Base for screen view models: subclasses push state with render, routes with navigate and events
 * with post, each through LiveData updated by postValue, so any thread may call them. runJob
 * starts coroutines on the configured main dispatcher under one SupervisorJob, and failures go to
 * an optional ErrorHandler. onCleared cancels the job and clears the collected Rx subscriptions
 * and disposables. observe builds a ViewModelObserver over this view model.
 */
package com.norsania.norsania.ui.base.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import rx.Subscription
import rx.subscriptions.CompositeSubscription

open class BaseViewModel<S: State, R: Route, E: Event>(
    var dispatcher: DispatchersConfig = DispatchersConfigImpl()
) : ViewModel(), CoroutineScope {

    interface ErrorHandler {
        fun onError(exception: Throwable)
    }

    private val job: Job = SupervisorJob()
    /**
     * Recomputed on each read, so reassigning dispatcher affects only jobs launched afterwards.
     */
    override val coroutineContext: CoroutineContext
        get() = job + dispatcher.main

    private var routeLiveData: MutableLiveData<R> = MutableLiveData()
    private val compositeSubscription = CompositeSubscription()
    private val compositeDisposable = CompositeDisposable()
    private val stateLiveData = MutableLiveData<S>()
    val state: LiveData<S> get() = stateLiveData
    // Every access replaces the route LiveData with a new one
    val route: LiveData<R> get() {
        routeLiveData = MutableLiveData()
        return routeLiveData
    }
    private val eventLiveData = MutableLiveData<EventHandler<E>>()
    val event: LiveData<EventHandler<E>> get() = eventLiveData

    protected fun render(s: S) {
        // If several states are posted before the main thread runs, observers receive only the
        // last one.
        stateLiveData.postValue(s)
    }

    protected fun navigate(r: R) {
        // Posts to the LiveData handed out by the latest read of route.
        routeLiveData.postValue(r)
    }

    protected fun post(e: E, persist: Boolean = false) {
        // With persist false, only the first peekContent call returns the event. With true, it
        // stays readable until clear is called.
        val eventHandler = when (persist) {
            true -> PersistentEventHandler(e)
            else -> NonPersistentEventHandler(e)
        }
        eventLiveData.postValue(eventHandler)
    }

    fun runFirstTimeOnly(block: () -> Unit) {
        // state stays null until a posted state reaches the main thread, so block can run on
        // several calls made before then.
        if (state.value == null)
            block.invoke()
    }

    protected fun runJob(handler: ErrorHandler? = null, block: suspend CoroutineScope.() -> Unit) {
        val exceptionHandler = object: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // When handler is null, the exception is dropped here and does not reach the
                // default handler.
                handler?.onError(exception)
            }
        }
        // Because the parent is a SupervisorJob, a failing block does not cancel the other jobs.
        launch(this.coroutineContext + exceptionHandler) { block() }
    }

    @Deprecated(message = "Use Rx2 instead")
    protected fun addSubscription(s: Subscription) {
        compositeSubscription.add(s)
    }

    protected fun addDisposable(d: Disposable) {
        compositeDisposable.addAll(d)
    }

    @JvmName("addThisDisposable")
    protected fun Disposable.addDisposable() = addDisposable(this)

    fun observe(lifecycleOwner: LifecycleOwner, dsl: ViewModelObserver<S, R, E>.() -> Unit) {
        val observer = ViewModelObserver(lifecycleOwner, this)
        observer.dsl()
        observer.build()
    }

    override fun onCleared() {
        // After this, runJob launches start already cancelled, because their parent job is
        // cancelled.
        job.cancel()
        compositeSubscription.clear()
        compositeDisposable.clear()
    }

}
