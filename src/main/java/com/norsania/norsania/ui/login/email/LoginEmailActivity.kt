/*
 * Drives an email-and-password login screen. Input and taps are passed to LoginViewModel, and
 * LoginState fields flow back to show field errors and the third-party sign-in buttons. Events the
 * base class leaves unhandled arrive at handleEvent, which either finishes with the success result
 * or opens ForgotPasswordActivity. The screen also closes early with its own result code when the
 * Google or Facebook button is tapped.
 */
package com.norsania.norsania.ui.login.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.norsania.br.R
import com.norsania.norsania.databinding.ActivityLoginEmailBinding
import com.norsania.norsania.ui.login.common.uimodels.UIThirdPartiesLoginButtons
import com.norsania.norsania.ui.login.forgot.ForgotPasswordActivity
import dagger.hilt.android.AndroidEntryPoint
import events.UiEvent
import toolbar.ToolbarMode
import login.LoginViewModel
import loginstate.LoginEffect as LoginEvent
import loginstate.LoginState

/**
 * Screen for Email Login using the [LoginViewModel].
 */
@AndroidEntryPoint
class LoginEmailActivity : LoginEmailActivityBase() {

    override val actionBarMode = ToolbarMode.ACTIONBAR_SIMPLE

    override val viewModel: LoginViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityLoginEmailBinding = ActivityLoginEmailBinding::inflate

    /**
     * Casts getBinding() again on every read instead of caching it, so it always reflects the
     * binding the base class holds at that moment.
     */
    private val binding: ActivityLoginEmailBinding get() = getBinding() as ActivityLoginEmailBinding

    override fun onUnhandledEvent(event: UiEvent) {
        // Any event that is not a LoginEvent throws ClassCastException here, so only LoginEvent
        // subtypes may reach this path.
        handleEvent(event as LoginEvent)
    }

    /**
     * LoginSuccess closes the screen with the success result, and CreateAccount is answered by
     * opening ForgotPasswordActivity.
     */
    fun handleEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.LoginSuccess -> {
                finishWithSuccess()
            }
            LoginEvent.CreateAccount -> openForgotPassword()
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Click listeners and state collectors are in place before refreshProviders runs.
        setupClickListeners()
        observeViewModel()
        
        viewModel.refreshProviders()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not only when the screen is first shown.
        viewModel.onCloseClicked()
    }

    private fun setupClickListeners() {
        setActionBarTitle(R.string.common_enter_text)


        bindThirdPartiesClicks()
        binding.loginButton.setOnClickListener { submitLogin() }
        
        binding.forgotPasswordView.setOnClickListener {
            // The forgot-password view reports through onCreateAccountClicked, whose name matches
            // the CreateAccount event that handleEvent turns into ForgotPasswordActivity.
            viewModel.onCreateAccountClicked()
        }
        
        binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitLogin()
                true
            } else false
        }
    }

    private fun openForgotPassword() {
        startActivity(ForgotPasswordActivity.createIntent(this))
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun finishWithSuccess() {
        // Unlike finishWithResult, this attaches an empty Intent as result data alongside its own
        // code.
        setResult(8805, Intent())
        finish()
    }

    private fun submitLogin() {
        // The text is passed untrimmed. Judging it is left to the view model, whose verdict comes
        // back through isEmailValid and isPasswordValid.
        val emailValue = binding.emailEditText.text.toString()
        val passwordValue = binding.passwordEditText.text.toString()
        viewModel.login(emailValue, passwordValue)
    }

    private fun observeViewModel() {
        val state = viewModel.state
        // Each call pairs one LoginState property with the method that renders it.
        state.collectFlow(LoginState::thirdPartiesButtons, this::setThirdPartiesButtons)
        state.collectFlow(LoginState::isEmailValid, this::setValidEmail)
        state.collectFlow(LoginState::isPasswordValid, this::setValidPassword)
    }

    private fun setThirdPartiesButtons(uiButtons: UIThirdPartiesLoginButtons) {
        // Hiding the container hides both buttons whatever their own flags say. For example,
        // enabled=false with googleEnabled=true shows nothing.
        this.binding.thirdPartiesLogin.root.isVisible = uiButtons.enabled

        binding.thirdPartiesLogin.facebookSignin.isVisible = uiButtons.facebookEnabled
        binding.thirdPartiesLogin.googleSignin.isVisible = uiButtons.googleEnabled
    }

    // The result code tells the caller which third-party sign-in was picked.
    private fun bindThirdPartiesClicks() {
        with(binding.thirdPartiesLogin) {
            googleSignin.setOnClickListener {
                this@LoginEmailActivity.finishWithResult(8802)
            }
            facebookSignin.setOnClickListener {
                this@LoginEmailActivity.finishWithResult(8801)
            }
        }
    }

    private fun setValidEmail(valid: Boolean) {
        binding.emailTextInputLayout.applyInputError(valid)
    }

    private fun setValidPassword(valid: Boolean) {
        binding.passwordTextInputLayout.applyInputError(valid)
    }

    private fun TextInputLayout.applyInputError(valid: Boolean) {
        isErrorEnabled = valid.not()
        // With valid=false, the error is turned on with the fillAllFields text. With valid=true,
        // the error is disabled and its message cleared to null.
        error = if (valid.not()) this@LoginEmailActivity.getString(R.string.fillAllFields) else null
    }

    companion object {
        fun createIntent(context: Context, facebookEnabled: Boolean, googleEnabled: Boolean): Intent {
            return Intent(context, LoginEmailActivity::class.java).apply {
                // Both flags are stored as Boolean extras under these string keys.
                putExtras(bundleOf(
                    "facebook_login_enabled_param" to facebookEnabled,
                    "google_login_enabled_param" to googleEnabled
                ))
            }
        }
    }
}
