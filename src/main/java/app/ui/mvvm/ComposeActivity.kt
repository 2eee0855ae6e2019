package app.ui.mvvm

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.errors.ApiError
import app.ui.ErrorDialogHost
import app.ui.ErrorDialogPresenter
import events.UiEvent
import app.ui.theme.AppTheme
import toolbar.ToolbarMode
import app.ui.window.applyEdgeToEdge
import app.ui3.collectWithLifecycle
import com.norsania.norsania.ui.base.BaseActivity

/**
 * Base class for Compose Activities.
 *
 * Does:
 * - edge-to-edge with light/dark status bar,
 * - the `setContent` wraps [renderContent] in [AppTheme],
 * - **UiEvent → side effects**: observes [getViewModel]`.eventFlow` with
 *   [collectWithLifecycle] and routes [UiEvent.ShowError] through
 *   [ErrorDialogPresenter] (unless [isErrorHandlingDisabled]). Other events
 *   are resolved by [onUnhandledEvent].
 */
abstract class ComposeActivity : BaseActivity(), ErrorDialogHost {

    /**
     * Modo de toolbar que cada Activity Compose debe declarar.
     */
    protected abstract override val actionBarMode: ToolbarMode

    /**
     * Subclasses override these before onCreate reads them. Default: dark status bar, errors
     * handled, screen may turn off.
     */
    protected open val isStatusBarLight: Boolean = false
    protected open val isErrorHandlingDisabled: Boolean = false
    protected open val isKeepScreenOn: Boolean = false
    private val dialogDelegate = ErrorDialogPresenter()

    abstract fun getViewModel(): BaseMvvmViewModel

    /** Render de la pantalla dentro del theme. */
    @Composable
    abstract fun renderContent()

    /**
     * Side effects de la Activity para los [UiEvent] que no son error.
     */
    abstract fun onUnhandledEvent(event: UiEvent)

    /**
     * With isErrorHandlingDisabled, ShowError is swallowed: no dialog, no finish, and it never
     * reaches onUnhandledEvent.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ShowError ->
                if (!isErrorHandlingDisabled) {
                    showError(event.error) { finishIfRequested(event) }
                }

            else -> onUnhandledEvent(event)
        }
    }

    private fun finishIfRequested(event: UiEvent.ShowError) {
        if (event.shouldFinishOnAccept) {
            this.finish()
        }
    }

    /** Recolecta [BaseMvvmViewModel.eventFlow] con el ciclo de vida de la Activity. */
    private fun observeEvents() {
        collectWithLifecycle(getViewModel().eventFlow) { event -> handleEvent(event) }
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
     * Edge-to-edge goes on the decor view, because Compose has no binding root. Light icons follow
     * isStatusBarLight.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge(
            view = window.decorView,
            withToolbar = actionBarMode != ToolbarMode.NONE,
            useLightStatusBar = isStatusBarLight
        )

        // renderContent always runs inside AppTheme, which also applies isKeepScreenOn.
        setContent {
            AppTheme(keepScreenOn = isKeepScreenOn) {
                renderContent()
            }
        }
        // Collection starts after setContent, so event handlers can assume the UI is set.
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
