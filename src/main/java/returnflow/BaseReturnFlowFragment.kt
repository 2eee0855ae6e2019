package returnflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.ui.ErrorDialogPresenter
import app.ui.mvvm.BaseMvvmViewModel
import app.ui3.collectWithLifecycle
import bv.ViewBindingDelegate
import events.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A view-binding step of the refund flow: the binding of [bindingInflater] is its view, its view
 * model's errors show in a dialog and its other events of type [E] go to [handleEvent];
 * [observeState] hands a part of a state flow to the views each time it changes.
 */
abstract class BaseReturnFlowFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : Fragment() {

    private val bindingDelegate = ViewBindingDelegate<VB>()
    private val dialogDelegate = ErrorDialogPresenter()

    abstract fun bindingInflater(): (LayoutInflater) -> VB

    abstract fun provideViewModel(): VM

    abstract fun handleEvent(event: E)

    fun requireBinding(): VB = bindingDelegate.requireBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingDelegate.bind(bindingInflater()(inflater), this)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.collectWithLifecycle(provideViewModel().eventFlow) { event ->
            when (event) {
                is UiEvent.ShowError -> with(dialogDelegate) { requireActivity().showError(event.error, null) }
                else -> handleEvent(event as E)
            }
        }
    }

    fun <S, R> observeState(flow: Flow<S>, reader: (S) -> R, action: (R) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.map(reader).distinctUntilChanged().collect { action(it) }
            }
        }
    }

    fun setProgressDialog(isLoading: Boolean) = dialogDelegate.setLoading(requireActivity(), isLoading)
}
