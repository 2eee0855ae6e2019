package app.ui.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ApiError
import app.ui.BasketStore
import app.ui.CheckoutActions
import com.norsania.br.R
import events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Base ViewModel that keeps track of the jobs it launches and forwards UI events
 * and errors to its event delegate.
 */
abstract class BaseMvvmViewModel : ViewModel(), CheckoutActions {

    private val eventDelegate = BasketStore()
    open val eventFlow get() = eventDelegate.events
    /**
     * Every launched job is kept here so cancelJobs can stop them; the list only grows and
     * finished jobs stay in it.
     */
    private val jobs = mutableListOf<Job>()

    override fun onCleared() {
        cancelJobs()
        super.onCleared()
    }

    /**
     * Cancels jobs but leaves them in the list; callers may still launch new ones afterwards.
     */
    fun cancelJobs() {
        jobs.forEach { it.cancel() }
    }

    protected fun checkError(error: ApiError, shouldFinishOnAccept: Boolean = false) {
        // Called through the interface, with the default error title
        launchBlock { (this@BaseMvvmViewModel as CheckoutActions).setEventError(error, shouldFinishOnAccept, R.string.error) }
    }

    /** Shows the error with the default title; the screen is kept open. */
    protected open fun showError(error: ApiError) = checkError(error)

    protected fun launchBlock(block: suspend CoroutineScope.() -> Unit) {
        jobs += viewModelScope.launch(block = block)
    }

    protected fun <T> Flow<T>.collectFlow(collector: FlowCollector<T>) {
        launchBlock { this@collectFlow.collect(collector) }
    }

    /** Hands each value of flow to collector while the view model lives. */
    protected fun <T> collectFlow(flow: Flow<T>, collector: (T) -> Unit) {
        launchBlock { flow.collect { collector(it) } }
    }

    protected fun dispatchEvent(event: UiEvent){
        // Each event gets its own coroutine, so events dispatched together are not guaranteed to
        // be processed in order.
        jobs += viewModelScope.launch { processEvent(event) }
    }

    open suspend fun processEvent(event: UiEvent){
        eventDelegate.send(event)
    }

    override suspend fun setEventError(error: ApiError, shouldFinishOnAccept: Boolean, mode: Int) {
        eventDelegate.setEventError(error, shouldFinishOnAccept, mode)
    }

}
