package paypalwebview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import app.ui3.collectWithLifecycle
import app.ui3.launchCollect
import events.UiEvent
import kotlinx.coroutines.flow.Flow

/**
 * Base of PayPalWebViewFragment: a view-binding screen whose view model sends its events through
 * BaseMvvmViewModel's event flow; each one reaches [handleEvent] while the view is started.
 */
abstract class BaseFragment<B : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : Fragment() {

    abstract val viewModel: VM

    private var viewBinding: B? = null

    /** Valid between onCreateView and clearBinding. */
    val binding: B get() = checkNotNull(viewBinding)

    abstract fun getBindingInflater(): (LayoutInflater) -> B

    abstract fun handleEvent(event: E)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBindingInflater()(inflater).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.launchCollect(viewModel.eventFlow) { handleEvent(it as E) }
    }

    fun clearBinding() {
        viewBinding = null
    }

    /** Hands each new value that [selector] reads from [flow] to [action] while the view is started. */
    fun <S, T> observe(flow: Flow<S>, selector: (S) -> T, action: (T) -> Unit) =
        flow.collectWithLifecycle(viewLifecycleOwner, mapf = selector, body = action)
}
