/*
 * Hosts the Compose forgot-password screen, where renderContent draws ForgotPasswordScreen with
 * the same view model that getViewModel hands to the base class. Events the base leaves unhandled
 * reach handleEvent. An error is shown through showError, and success opens a dialog whose accept
 * button closes the activity.
 */
package com.norsania.norsania.ui.login.forgot

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.br.R
import app.login.forgot.ForgotPasswordScreen
import ui.forgotpassword.ForgotPasswordEvent
import dagger.hilt.android.AndroidEntryPoint
import events.UiEvent
import toolbar.ToolbarMode
import viewmodel.ForgotPasswordViewModel

@AndroidEntryPoint
class ForgotPasswordActivity : HiltForgotPasswordActivity() {

    override val actionBarMode = ToolbarMode.ACTIONBAR_SIMPLE

    private val viewModel: ForgotPasswordViewModel by viewModels()

    override fun getViewModel(): BaseMvvmViewModel = viewModel

    @Composable
    override fun renderContent() {
        ForgotPasswordScreen(viewModel = viewModel)
    }

    override fun onUnhandledEvent(event: UiEvent) {
        // Any event that is not a ForgotPasswordEvent throws ClassCastException here.
        handleEvent(event as ForgotPasswordEvent)
    }

    fun handleEvent(event: ForgotPasswordEvent) {
        when (event) {
            is ForgotPasswordEvent.Error -> showError(event.error, null)
            // onDoneClick is passed in as the accept callback, so finish runs only once the user
            // confirms the dialog, not when it first appears.
            ForgotPasswordEvent.Success -> showDialogFragmentSimple(R.string.done, R.string.forgotPassword_success_message, R.string.accept, this::onDoneClick)
        }
    }

    private fun onDoneClick(view: View) {
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }
    }
}
