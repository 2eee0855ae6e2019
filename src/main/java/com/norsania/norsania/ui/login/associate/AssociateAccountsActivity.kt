/*
 * Lets the user either sign in with email and password or register through a third party, behind a
 * terms checkbox whose label holds two clickable document links. Taps and checkbox changes are
 * passed to the LoginViewModel, and two separate projections of its state drive the progress view
 * and the field errors. Two event types arriving through onUnhandledEvent either finish the screen
 * with result code 8806 or show an error dialog. The companion's createIntent builds the intent
 * that opens this activity, with a provider and a token as extras.
 */
package com.norsania.norsania.ui.login.associate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.bold
import androidx.core.view.isVisible

import com.norsania.br.R

import com.norsania.norsania.databinding.ActivityAssociateAccountsBinding
import com.norsania.norsania.ui.common.AppFontAlertDialogBuilder
import events.UiEvent
import logging.Logger
import navigation.Navigator
import toolbar.ToolbarMode
import com.norsania.norsania.ui.login.associate.uimodels.UIAssociateAccountsEvent
import com.norsania.norsania.ui.login.associate.uimodels.UIAssociateAccountsValidationState
import util.IntentHelper
import extensions.appendSpace
import app.login.viewmodel.LoginViewModel

internal class AssociateAccountsActivity : AssociateAccountsActivityBase() {

    override val viewModel: LoginViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityAssociateAccountsBinding
        get() = ActivityAssociateAccountsBinding::inflate

    private val binding: ActivityAssociateAccountsBinding get() = getBinding() as ActivityAssociateAccountsBinding

    /**
     * This is a field initializer, so the launcher is registered before the activity starts, which
     * the Activity Result API requires. Both document links launch through it, and their results
     * go to onPdfResult.
     */
    val openPdfLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPdfResult(it) }

    override val actionBarMode: ToolbarMode
        get() = ToolbarMode.ACTIONBAR_SIMPLE

    override fun onUnhandledEvent(event: UiEvent) {
        // Only these two event types are acted on; any other event falls through this when and is
        // ignored.
        when (event) {
            is UIAssociateAccountsEvent.MemberLoaded -> finishCancelled()
            is UIAssociateAccountsEvent.MemberMissing -> showErrorDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        setActionBarTitle(R.string.fbconnect_unifyaccounts_title)

        setupTermsLinks()

        binding.btnAssociateEmail.setOnClickListener { viewModel.registerWithThirdParty() }
        // Reads both fields at tap time, so an empty field is passed as an empty string; no check
        // is made here.
        binding.btnAssociateSignIn.setOnClickListener {
            viewModel.loginWithEmail(
                binding.etAssociateEmail.text.toString(),
                binding.etAssociatePass.text.toString()
            )
        }
        // Each change of the checkbox is pushed to the view model; its state is not read again
        // when signing in.
        binding.cbTerms.setOnCheckedChangeListener { _, isChecked -> viewModel.onTermsChecked(isChecked) }
    }

    private fun observeViewModel() {
        // Each collectFlow call maps the state to a single field, so progress and validation are
        // handled by separate collectors.
        viewModel.getState().collectFlow(
            mapf = { it.isLoading },
            body = ::setProgress
        )

        viewModel.getState().collectFlow(
            mapf = { it.formError },
            body = ::setValidation
        )
    }

    private fun setProgress(isLoading: Boolean) {
        binding.progressView.isVisible = isLoading
    }

    private fun setValidation(
        validation: UIAssociateAccountsValidationState?
    ) {
        // Every branch assigns all three error slots. A change from REQUIRED_USER_PASSWORD_FIELDS
        // to NO_TERMS_AND_CONDITIONS_CHECKED therefore also clears the old email and password
        // errors, and null or any other state clears all three.
        when (validation) {
            UIAssociateAccountsValidationState.NO_TERMS_AND_CONDITIONS_CHECKED -> {
                binding.cbTerms.error = getString(validation.messageRes)
                binding.tilAssociateEmail.error = null
                binding.tilAssociatePass.error = null
            }
            UIAssociateAccountsValidationState.REQUIRED_USER_PASSWORD_FIELDS -> {
                binding.tilAssociateEmail.error = getString(validation.messageRes)
                binding.tilAssociatePass.error = getString(validation.messageRes)
                binding.cbTerms.error = null
            }
            else -> {
                binding.cbTerms.error = null
                binding.tilAssociateEmail.error = null
                binding.tilAssociatePass.error = null
            }
        }
    }

    private fun showErrorDialog() {
        AppFontAlertDialogBuilder(this@AssociateAccountsActivity)
            .setTitle(R.string.error)
            .setMessage(R.string.msg0100500)
            .setPositiveButton(R.string.accept) { d, _ ->
                d.dismiss()
                // Accepting the dialog only sets result code 8807; unlike finishCancelled, this
                // does not call finish.
                setResult(8807)
            }.show()
    }

    private fun finishCancelled() {
        // The result code is set before finish so that the caller receives 8806.
        setResult(8806)
        finish()
    }

    private fun onPdfResult(result: ActivityResult) {
        // Only a successful result is logged; any other result code is ignored.
        if (result.resultCode == RESULT_OK) {
            Logger.info("PDF url open successfully")
        }
    }

    private fun setupTermsLinks() {
        val termsString0 = getString(R.string.connect_legal_checkbox_p2)
        val termsString1 = getString(R.string.connect_legal_checkbox_p3)
        val termsString2 = getString(R.string.connect_legal_checkbox_p4)

        val termsAndConditions = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // launch throws ActivityNotFoundException when no app handles the view intent. The
                // catch logs the error and opens the same URL through Navigator.openUrl instead.
                try {
                    openPdfLauncher.launch(
                        IntentHelper.createViewIntent(
                            pdfUrl = Uri.parse("https://docs.example/front/get/doc/condicoes-de-uso.pdf"),
                            title = getString(R.string.open_with)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Logger.error(
                        throwable = e,
                        message = "Error opening conditions pdf url"
                    )
                    Navigator.openUrl(
                        context = this@AssociateAccountsActivity,
                        url = Uri.parse("https://docs.example/front/get/doc/condicoes-de-uso.pdf")
                    )
                }
            }
        }

        val privacyCookies = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // This follows the same launch-then-fallback pattern as the terms link, with the
                // privacy document.
                try {
                    openPdfLauncher.launch(
                        IntentHelper.createViewIntent(
                            pdfUrl = Uri.parse("https://docs.example/front/get/doc/privacidade-e-cookies.pdf"),
                            title = getString(R.string.open_with)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Logger.error(
                        throwable = e,
                        message = "Error opening privacy&cookies pdf url"
                    )
                    Navigator.openUrl(
                        context = this@AssociateAccountsActivity,
                        url = Uri.parse("https://docs.example/front/get/doc/privacidade-e-cookies.pdf")
                    )
                }
            }
        }

        // The first span is set right after termsString0 is appended, so length is then
        // termsString0.length and the span covers exactly that part. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps the later appends from widening it.
        binding.tvTermsAndConditions.apply {
            // The first bold part opens the terms, the last bold part opens the privacy policy
            val builder = SpannableStringBuilder()
                .bold { append(termsString0) }
                .apply { setSpan(termsAndConditions, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                .appendSpace()
                .append(termsString1)
                .appendSpace()
                .bold { append(termsString2) }
                .apply {
                    // This span is measured back from the end, so it covers exactly termsString2
                    // whatever appendSpace inserts. For example, with termsString2 of length 8 and
                    // a total length of 40, it spans 32 to 40.
                    setSpan(
                        privacyCookies,
                        length - termsString2.length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            text = builder
            // Without LinkMovementMethod the TextView does not pass clicks to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {

        /**
         * Packs provider and token under fixed string keys, so any code reading them must use the
         * same literal keys.
         */
        fun createIntent(context: Context, provider: String, token: String): Intent {
            return Intent(context, AssociateAccountsActivity::class.java).apply {
                putExtra("THIRD_PARTY_PROVIDER_PARAM", provider)
                putExtra("THIRD_PARTY_TOKEN_PARAM", token)
            }
        }
    }
}
