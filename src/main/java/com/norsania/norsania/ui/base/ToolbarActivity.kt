package com.norsania.norsania.ui.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.ui.ErrorDialogPresenter
import app.ui.mvvm.BaseMvvmViewModel
import app.ui.theme.AppTheme
import app.ui3.collectWithLifecycle
import events.UiEvent
import toolbar.ToolbarMode

/**
 * A Compose screen under the app's action bar: it draws [Screen] in the app theme, shows its view
 * model's errors in a dialog and hands every other event of type [E] to [onUiEvent].
 */
abstract class ToolbarActivity<E : UiEvent> : BaseActivity() {

    abstract val viewModel: BaseMvvmViewModel

    private val dialogDelegate = ErrorDialogPresenter()

    @Composable
    abstract fun Screen()

    abstract fun onUiEvent(value: E)

    /** The action bar the screen shows; a plain one unless the screen says otherwise. */
    open fun getActionBarStyle(): ToolbarMode = ToolbarMode.ACTIONBAR_SIMPLE

    override val actionBarMode: ToolbarMode
        get() = getActionBarStyle()

    fun setToolbarTitle(@StringRes titleRes: Int) = setActionBarTitle(titleRes)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppTheme { Screen() } }
        collectWithLifecycle(viewModel.eventFlow) { event -> handleEvent(event) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ShowError -> with(dialogDelegate) {
                showError(event.error) { if (event.shouldFinishOnAccept) finish() }
            }
            else -> onUiEvent(event as E)
        }
    }
}
