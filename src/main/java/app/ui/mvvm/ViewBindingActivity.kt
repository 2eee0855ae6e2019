/*
 * Base Activity that inflates a ViewBinding in onCreate, sets its root as content, applies
 * edge-to-edge insets and then collects the ViewModel's eventFlow on the Activity lifecycle.
 * ShowError events always open an error dialog through ErrorDialogPresenter, finishing the
 * Activity on accept when the event asks for it, and other events go to onUnhandledEvent. The
 * binding lives until onDestroy clears it.
 */
package app.ui.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.errors.ApiError
import app.ui.ErrorDialogHost
import app.ui.ErrorDialogPresenter
import events.UiEvent
import toolbar.ToolbarMode
import app.ui.window.applyEdgeToEdge
import app.ui3.collectWithLifecycle
import com.norsania.norsania.ui.base.BaseActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

abstract class ViewBindingActivity :
    BaseActivity(), ErrorDialogHost {

    abstract val viewModel: BaseMvvmViewModel

    /**
     * Holds the binding set in onCreate, and both getBinding and collectFlow go through it.
     */
    private val viewBindingDelegate = ViewBindingHolder<ViewBinding>()
    private val dialogDelegate = ErrorDialogPresenter()

    abstract val bindingInflater: (LayoutInflater) -> ViewBinding

    /**
     * Por defecto las activities ViewBinding renderizan ACTIONBAR_SIMPLE.
     */
    protected override val actionBarMode: ToolbarMode
        get() = ToolbarMode.ACTIONBAR_SIMPLE

    /**
     * Override for Activity-specific side effects of the events that are not
     * [UiEvent.ShowError].
     *
     * <p>By default it is ignored ("do nothing").
     */
    open fun onUnhandledEvent(event: UiEvent) = Unit

    /**
     * There is no switch here to turn error handling off, so every ShowError shows a dialog.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ShowError -> showError(event.error) { finishIfRequested(event) }
            else -> onUnhandledEvent(event)
        }
    }

    private fun finishIfRequested(event: UiEvent.ShowError) {
        if (event.shouldFinishOnAccept) {
            finish()
        }
    }

    /**
     * filterNotNull drops null emissions before they reach handleEvent.
     */
    private fun observeEvents() {
        // Unlike the Compose and Fragment bases, this one collects the flow through collectWithLifecycle.
        collectWithLifecycle(viewModel.eventFlow.filterNotNull()) { event -> handleEvent(event) }
    }

    fun clearBinding() {
        viewBindingDelegate.clearBinding()
    }

    /**
     * Extension member usable only inside subclasses; it hands the flow, mapper and body to the
     * binding holder.
     */
    fun <TState, R : Any> Flow<TState>.collectFlow(mapf: (TState) -> R?, body: (R) -> Unit) {
        viewBindingDelegate.observeFlow(flow = this, mapf = mapf, body = body)
    }

    override fun Context.showError(
        norsaniaError: ApiError,
        onClick: (() -> Unit)?
    ) {
        with(dialogDelegate) {
            this@showError.showError(norsaniaError, onClick)
        }
    }

    /**
     * Reads the holder, so the binding must not be read after onDestroy has cleared it.
     */
    fun getBinding(): ViewBinding = viewBindingDelegate.getBinding()

    fun createContentView(viewBinding: ViewBinding, lifecycleOwner: LifecycleOwner) =
        viewBindingDelegate.bind(viewBinding, lifecycleOwner)

    fun Context.setLoading(isLoading: Boolean) {
        dialogDelegate.setLoading(this, isLoading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set first because the next line reads getBinding().root for the
        // insets. The Activity is the holder's lifecycle owner.
        setContentView(createContentView(bindingInflater.invoke(layoutInflater), this))
        applyEdgeToEdge(getBinding().root, withToolbar = actionBarMode != ToolbarMode.NONE)
        // Collection starts after the content view exists, so subclasses handling events in
        // onUnhandledEvent can already read the binding.
        observeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears after super.onDestroy, so the binding stays readable during the superclass
        // teardown.
        clearBinding()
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
