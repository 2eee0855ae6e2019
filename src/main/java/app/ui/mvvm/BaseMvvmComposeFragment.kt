/*
 * Hosts Compose content for a fragment and routes its view model's UI events. onCreateView returns
 * a ComposeView that renders composeContent inside AppTheme. onViewCreated then starts collecting
 * viewModel.eventFlow on the view lifecycle. ShowError events open an error dialog unless
 * suppressed, and can finish the activity when accepted. Every other event goes to onUiEvent. Both
 * DialogHost methods delegate to a private ErrorDialogPresenter.
 */
package app.ui.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.errors.ApiError
import app.ui.DialogHost
import app.ui.ErrorDialogPresenter
import events.UiEvent
import app.ui.fragment.ActionBarFragment
import app.ui.theme.AppTheme
import app.ui3.launchCollect

/**
 * Minimal Compose-backed fragment base wired to [UiEvent] handling.
 */
abstract class BaseMvvmComposeFragment<VM : BaseMvvmViewModel, E : UiEvent> : ActionBarFragment(), DialogHost {
    /**
     * Read by observeEvents, so subclasses must have it ready by onViewCreated.
     */
    abstract val viewModel: VM
    /**
     * When true, ShowError events are dropped: no dialog is shown and onUiEvent is not called.
     */
    protected open val isErrorDialogSuppressed: Boolean = false
    protected open val isDarkTheme: Boolean = false
    private val dialogs = ErrorDialogPresenter()

    @Composable
    abstract fun composeContent()

    override fun Context.showDialog(titleText: Int?, messageText: Int?, acceptTitle: Int, cancelTitle: Int?, onAcceptClick: (() -> Unit)?, onCancelClick: (() -> Unit)?) {
        with(dialogs) {
            // Inside with(dialogs) the presenter is the nearest dispatch receiver, so this
            // resolves to its extension rather than recursing into this override.
            this@showDialog.showDialog(titleText, messageText, acceptTitle, cancelTitle, onAcceptClick, onCancelClick)
        }
    }

    override fun Context.showError(error: ApiError, onAcceptClick: (() -> Unit)?) {
        with(dialogs) {
            this@showError.showError(error, onAcceptClick)
        }
    }

    private fun showError(error: ApiError, onAcceptClick: () -> Unit) {
        // Resolves to the Context.showError override above with the activity as receiver;
        // requireActivity throws if the fragment is detached.
        requireActivity().showError(error, onAcceptClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Composition is disposed with the view tree's lifecycle, so the content follows the
            // fragment's view, not the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(isDarkTheme) {
                    composeContent()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here because viewLifecycleOwner exists only once the view is created.
        observeEvents()
    }

    /**
     * Receives every event except ShowError; the default ignores them.
     */
    open fun onUiEvent(event: UiEvent) {}

    private fun observeEvents() {
        viewLifecycleOwner.launchCollect(viewModel.eventFlow) { event ->
            when (event) {
                is UiEvent.ShowError -> if (!isErrorDialogSuppressed) {
                    showError(event.error) {
                        // activity may be null by the time the dialog is accepted, so nothing is
                        // finished then.
                        if (event.shouldFinishOnAccept) activity?.finish()
                    }
                }
                else -> onUiEvent(event)
            }
        }
    }
}
