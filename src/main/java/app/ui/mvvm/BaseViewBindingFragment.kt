/*
 * Base Fragment that inflates a ViewBinding, keeps it in a holder for the life of the view and
 * clears it in onDestroyView. Once the view exists, it collects the ViewModel's eventFlow on the
 * view lifecycle. ShowError events open an error dialog through the ErrorDialogPresenter, which
 * may finish the host Activity on accept, and every other event goes to onUnhandledEvent. Loading
 * and message dialogs are shown on the host Activity through the same presenter.
 */
package app.ui.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.errors.ApiError
import app.ui.ErrorDialogHost
import app.ui.ErrorDialogPresenter
import events.UiEvent
import app.ui.fragment.ActionBarFragment
import app.ui3.collectWithLifecycle
import com.norsania.br.R
import kotlinx.coroutines.flow.Flow

abstract class BaseViewBindingFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent>() :
    ActionBarFragment(), ErrorDialogHost {

    /**
     * Owns the binding from onCreateView until onDestroyView, and both binding and collectFlow go
     * through it.
     */
    private val viewBindingDelegate = ViewBindingHolder<VB>()
    private val dialogDelegate = ErrorDialogPresenter()

    /**
     * Invoked once per onCreateView with the Fragment's layoutInflater to build the binding.
     */
    abstract val bindingInflater: (LayoutInflater) -> VB
    val binding get() = viewBindingDelegate.getBinding()

    /** ViewModel de este Fragment. */
    abstract val viewModel: VM

    /**
     * Override for Fragment-specific side effects of the events that are not
     * [UiEvent.ShowError].
     *
     * <p>By default it is ignored ("do nothing").
     */
    open fun onUnhandledEvent(event: UiEvent) = Unit

    /** Recolecta el eventFlow **del ViewModel de este Fragment**. */
    private fun observeEvents() {
        // Uses the view's lifecycle owner, so collection is bound to the view rather than the
        // Fragment.
        viewLifecycleOwner.collectWithLifecycle(viewModel.eventFlow) { event -> handleEvent(event) }
    }

    /**
     * ShowError opens the error dialog, whose accept callback may finish the Activity; every other
     * event type is passed to onUnhandledEvent.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ShowError -> showApiError(event.error) { finishIfRequested(event) }
            else -> onUnhandledEvent(event)
        }
    }

    private fun finishIfRequested(event: UiEvent.ShowError) {
        if (event.shouldFinishOnAccept) {
            // activity is null once the Fragment is detached, and then nothing is finished.
            activity?.finish()
        }
    }

    fun clearBinding() {
        viewBindingDelegate.clearBinding()
    }

    fun <TState, R : Any> Flow<TState>.collectFlow(mapf: (TState) -> R?, body: (R) -> Unit) {
        viewBindingDelegate.observeFlow(flow = this, mapf = mapf, body = body)
    }

    fun createContentView(viewBinding: VB, lifecycleOwner: LifecycleOwner) =
        viewBindingDelegate.bind(viewBinding, lifecycleOwner)

    fun Context.setLoading(isLoading: Boolean) {
        dialogDelegate.setLoading(this, isLoading)
    }

    /**
     * requireActivity throws if the Fragment is not attached, so call this only while it is.
     */
    protected fun showLoading(isLoading: Boolean) {
        requireActivity().setLoading(
            isLoading,
        )
    }

    /**
     * Routes through the Context.showError override below with the host Activity as receiver, so
     * it also throws when the Fragment is detached.
     */
    protected fun showApiError(norsaniaError: ApiError, onClick: (() -> Unit)?) {
        requireActivity().showError(
            norsaniaError,
            onClick
        )
    }

    protected fun showMessageDialog(
        @StringRes titleId: Int,
        @StringRes messageText: Int? = null,
        @StringRes acceptTitle: Int = R.string.accept,
        @StringRes cancelTitle: Int? = null,
        onAcceptClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null
    ) {
        requireActivity().showMessageDialog(titleId, messageText, acceptTitle, cancelTitle, onAcceptClick, onCancelClick)
    }

    override fun Context.showError(
        norsaniaError: ApiError,
        onClick: (() -> Unit)?
    ) {
        with(dialogDelegate) {
            this@showError.showError(norsaniaError, onClick)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Fragment itself, not viewLifecycleOwner, is passed as the lifecycle owner of the
        // binding holder.
        return createContentView(bindingInflater.invoke(layoutInflater), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding must not be read until the next onCreateView.
        clearBinding()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner throws before a view exists, so collection starts here. Each
        // recreated view starts a new collection tied to that view's lifecycle.
        observeEvents()
    }

    override fun Context.showMessageDialog(
        @StringRes titleText: Int?,
        @StringRes messageText: Int?,
        @StringRes acceptTitle: Int,
        @StringRes cancelTitle: Int?,
        onAcceptClick: (() -> Unit)?,
        onCancelClick: (() -> Unit)?
    ) {
        dialogDelegate.showMessageDialog(
            context = this,
            titleText = titleText,
            messageText = messageText,
            acceptTitle = acceptTitle,
            cancelTitle = cancelTitle,
            onAcceptClick = onAcceptClick,
            onCancelClick = onCancelClick
        )
    }
}
