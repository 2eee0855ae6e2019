package refundflow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import app.ui.mvvm.BaseViewBindingFragment
import events.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation.FragmentNavigator
import returnflowmodel.ReturnFlowNavigation

/**
 * A step of the refund flow: its view model's moves to another step ([ReturnFlowNavigation]) are
 * made here, its other events of type [E] go to [handleEvent]; [observeState] hands a part of the
 * state to the views each time it changes, while the view is started.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> :
    BaseViewBindingFragment<VB, VM, E>() {

    abstract fun handleEvent(event: E)

    @Suppress("UNCHECKED_CAST")
    override fun onUnhandledEvent(event: UiEvent) {
        if (event is ReturnFlowNavigation) {
            FragmentNavigator.navigate(this, event.destination())
        } else {
            handleEvent(event as E)
        }
    }

    fun <S, R> Flow<S>.observeState(reader: (S) -> R, action: (R) -> Unit) {
        val flow = this
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.map(reader).distinctUntilChanged().collect { action(it) }
            }
        }
    }

    fun setProgressDialog(isLoading: Boolean) = showLoading(isLoading)
}
