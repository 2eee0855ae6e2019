/*
 * Runs the registration screen: listeners forward every field edit, toggle and button tap to
 * RegisterViewModel, and bindViewModel renders slices of the view model's state back onto the
 * views. One-off RegisterEvents from the base class pass to handleEvent, which either shows an
 * error dialog or ends the activity with a numeric result code. onCreate has to wire the listeners
 * and the state collectors before loadLoginFlags is called. Each exit path calls setResult before
 * finish, so the caller always gets a code.
 */
package com.norsania.norsania.ui.login.register

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.norsania.br.R
import app.binding.ActivityRegisterBinding
import app.register.ui.RegisterEvent
import app.register.ui.InputCell as UIInputCell
import app.register.ui.ThirdPartiesState as UIThirdPartiesState
import app.model.enums.Gender
import events.UiEvent
import app.registration.RegistrationData
import app.ui5.bindTextChanges as bindCell
import app.ui5.hide as hideInput
import app.ui5.setVisible
import app.ui5.bindFieldState
import app.ui5.show as showInput
import app.ui3.PlainClickableSpan
import app.ui3.ViewUtils.disableTemporarily
import app.ui3.ValidationHelper
import app.register.RegisterViewModel
import app.register.UIGenderButtonState

class RegisterActivity : HiltRegisterActivity() {

    override val bindingInflater: (LayoutInflater) -> ActivityRegisterBinding
        get() = ActivityRegisterBinding::inflate
    override val viewModel: RegisterViewModel by viewModels()
    /**
     * Casts the base class's binding; if getBinding returned any other type, this would throw
     * ClassCastException on first access.
     */
    private val binding: ActivityRegisterBinding get() = getBinding() as ActivityRegisterBinding

    override fun onUnhandledEvent(event: UiEvent) {
        // Any UiEvent that is not a RegisterEvent fails here with ClassCastException instead of
        // being ignored.
        handleEvent(event as RegisterEvent)
    }

    fun handleEvent(event: RegisterEvent) {
        when (event) {
            is RegisterEvent.OnRegistrationSuccess -> finishWithResult(event.registerData)
            is RegisterEvent.ShowError -> showError(event.error, event.errorRes)
            RegisterEvent.RegisterWithFacebook -> finishAfterSuccess()
            RegisterEvent.RegisterWithGoogle -> finishAfterFailure()
        }
    }

    private fun showError(error: String?, errorRes: Int?) {
        // A finishing or destroyed activity can no longer attach a dialog window, so the error is
        // dropped.
        if (isFinishing || isDestroyed) return

        // The message uses the raw string first and the resource as a fallback; if both are null
        // the dialog shows only the title and the button.
        AlertDialog.Builder(this, R.style.AppThemeDialog)
            .setTitle(R.string.error)
            .setMessage(error ?: errorRes?.let { getString(it) })
            .setPositiveButton(R.string.accept) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun configureThirdPartiesButtons(thirdPartiesState: UIThirdPartiesState) {
        // The container is hidden only when both providers are off. For example, facebook false
        // and google true shows the container with just the Google button.
        binding.thirdPartiesLoginContainer.root.isVisible =
            !(!thirdPartiesState.facebookLoginEnabled && !thirdPartiesState.googleLoginEnabled)
        binding.thirdPartiesLoginContainer.facebookSignin.isVisible = thirdPartiesState.facebookLoginEnabled
        binding.thirdPartiesLoginContainer.googleSignin.isVisible = thirdPartiesState.googleLoginEnabled
    }

    /** Set up click listeners and input bindings */
    private fun setupListeners() {
        setActionBarTitle(R.string.fbconnect_landing_op2_cta)

        // Setup legal checkbox text with its document links
        binding.conditionText.text = buildLegalText()
        // Without LinkMovementMethod the clickable spans from buildLegalText would never receive
        // taps.
        binding.conditionText.movementMethod = LinkMovementMethod.getInstance()

        // continue button
        binding.becomeAMemberButton.setOnClickListener {
            viewModel.submitForm()
        }

        binding.emailTextInputLayout.bindCell(viewModel::setEmail)

        binding.passwordTextInputLayout.bindCell(viewModel::setPassword)

        binding.phoneTextInputLayout.bindCell(viewModel::setPhone)

        binding.womanButton.setOnClickListener {
            viewModel.setGender(Gender.FEMALE)
        }

        binding.manButton.setOnClickListener {
            viewModel.setGender(Gender.MALE)
        }

        // The referral code field starts hidden; onGodFatherChecked shows or hides it later from
        // state.
        binding.recommendedCodeTextInputLayout.hideInput()

        binding.recommendedToggleButton.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPrivacyAccepted(isChecked)
        }

        binding.recommendedCodeTextInputLayout.bindCell(viewModel::setFriendsCode)

        binding.conditionCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTermsAccepted(isChecked)
        }

        binding.thirdPartiesLoginContainer.facebookSignin.setOnClickListener {
            viewModel.onBackClicked()
        }

        binding.thirdPartiesLoginContainer.googleSignin.setOnClickListener {
            viewModel.navigateToLogin()
        }
    }

    /**
     * Each span disables the tapped view through disableTemporarily, then opens the viewer URL
     * with an ACTION_VIEW intent.
     */
    private fun createUrlSpan(docName: String): PlainClickableSpan {
        return object : PlainClickableSpan() {
            override fun onClick(widget: View) {
                disableTemporarily(widget)
                val url = buildDocViewerUrl(docName)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }
    }

    /**
     * Produces p1, a space, the p2 link, a space, p5, a space, then the p4 link, with each link
     * bold and clickable.
     */
    private fun buildLegalText(): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(getString(R.string.common_legal_checkbox_p1))
            append(" ")
            append(createLinkText(
                R.string.common_legal_checkbox_p2,
                "https://store.example/front/get/doc/condicoes-de-uso.pdf"
            ))
            append(" ")
            append(getString(R.string.common_legal_checkbox_p5))
            append(" ")
            append(createLinkText(
                R.string.common_legal_checkbox_p4,
                "https://store.example/front/get/doc/privacidade-e-cookies.pdf"
            ))
        }
    }

    /**
     * Clears any previous error first, then bindFieldState applies the new cell to the password
     * layout.
     */
    private fun onPasswordChanged(password: UIInputCell) {
        binding.passwordTextInputLayout.apply {
            isErrorEnabled = false
            error = null
            bindFieldState(applicationContext, password)
        }
    }

    private fun finishAfterFailure() {
        // Result code 8802, with no data intent.
        setResult(8802)
        finish()
    }

    private fun finishAfterSuccess() {
        setResult(8801)
        finish()
    }

    /**
     * Build the url used to display legal PDF resources.
     *
     * @param documentUrl Url of the PDF resource to load.
     */
    private fun buildDocViewerUrl(documentUrl: String): String {
        // The document URL is concatenated unencoded, and the current time in milliseconds is
        // appended, so each call yields a distinct string ending in "?v=<millis>".
        return "http://docs.google.com/gview?embedded=true&url=" + documentUrl + "?v=" + System.currentTimeMillis()
    }

    /** Create a SpannableString that can be set into the legal checkbox */
    private fun createLinkText(linkText: Int, docName: String): SpannableString {
        return SpannableString(getString(linkText))
            .apply {
                // The range's last value equals length, which works as setSpan's exclusive end.
                // For example, a five-letter text gets spans from 0 to 5, covering the whole
                // string.
                val range = 0..this.length
                setSpan(
                    createUrlSpan(docName), range.first, range.last,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Bold is applied over the same full range as the click span.
                setSpan(
                    StyleSpan(Typeface.BOLD), range.first, range.last,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    private fun onGenderStateChanged(genderButtonState: UIGenderButtonState) {
        binding.womanButton.apply {
            alpha = genderButtonState.womanButtonAlpha
            // A NORMAL variant of the current typeface is the base, and the style from the state
            // is then applied through setTypeface's second argument.
            setTypeface(
                Typeface.create(typeface, Typeface.NORMAL),
                genderButtonState.womanButtonTypeface
            )
        }

        binding.manButton.apply {
            alpha = genderButtonState.manButtonAlpha
            setTypeface(
                Typeface.create(typeface, Typeface.NORMAL),
                genderButtonState.manButtonTypeface
            )
        }
    }

    private fun onGodFatherChecked(isGodFatherChecked: Boolean) {
        // The two branches are complementary, and both clear the text, so the code field is always
        // empty after a toggle.
        when {
            // Shows both the layout and the edit text, then moves focus into the field.
            isGodFatherChecked -> {
                binding.recommendedCodeEditText.apply {
                    setText("")
                    binding.recommendedCodeTextInputLayout.showInput()
                    showInput()
                    requestFocus()
                }
            }
            !isGodFatherChecked -> {
                binding.recommendedCodeEditText.apply {
                    setText("")
                    // Focus is cleared before hiding, so the hidden field does not keep focus.
                    clearFocus()
                    binding.recommendedCodeTextInputLayout.hideInput()
                    hideInput()
                }
            }
        }
    }

    private fun finishWithResult(registerData: RegistrationData) {
        val intent = Intent().apply {
            // The email goes out as entered, but the password is sent as the MD5 hex digest from
            // ValidationHelper, not as plain text.
            putExtra("EXTRA_REGISTER_MEMBER_EMAIL", registerData.email)
            putExtra(
                "EXTRA_REGISTER_MEMBER_PASSWORD",
                ValidationHelper.md5Hex(registerData.password)
            )
        }
        // Result code 8803 is the only result that carries a data intent.
        setResult(8803, intent)
        finish()
    }

    private fun bindViewModel() {
        // Each collectFlow call takes a selector for one state property and a handler that updates
        // the matching views.
        val state = viewModel.getState()

        state.collectFlow({ it.isLoading }) { setLoading(it) }

        state.collectFlow({ it.thirdPartiesState }, ::configureThirdPartiesButtons)

        state.collectFlow({ it.email }) {
            binding.emailTextInputLayout.bindFieldState(applicationContext, it)
        }
        state.collectFlow({ it.password }, ::onPasswordChanged)
        state.collectFlow({ it.phone }) {
            binding.phoneTextInputLayout.bindFieldState(applicationContext, it)
        }
        state.collectFlow({ it.shouldShowPhone }) {
            binding.phoneTextInputLayout.setVisible(it)
        }

        state.collectFlow({ it.genderState }, ::onGenderStateChanged)
        state.collectFlow({ it.godFatherChecked }, ::onGodFatherChecked)
        state.collectFlow({ it.godFather }) {
            binding.recommendedCodeTextInputLayout.bindFieldState(applicationContext, it)
        }
        state.collectFlow({ it.conditionChecked }) {
            // CompoundButton notifies its listener only when the checked value actually changes,
            // so this echoes back to setTermsAccepted only on a real change.
            binding.conditionCheck.isChecked = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are attached before collectors start, and loadLoginFlags runs last, so the
        // state it produces finds its collectors already in place.
        setupListeners()
        bindViewModel()
        viewModel.loadLoginFlags()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both HOME and BACK finish with result 8804. The method returns false for every key, so
        // no key is reported as consumed.
        if ((keyCode == KeyEvent.KEYCODE_HOME) || (keyCode == KeyEvent.KEYCODE_BACK)) {
            finishCancelled()
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow also finishes with 8804 and consumes the item; other items go
            // to the superclass.
            android.R.id.home -> {
                finishCancelled()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun finishCancelled() {
        setResult(8804)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the opened legal document.
        viewModel.logAnalyticsEvent()
    }

    companion object {
        /**
         * Packs the two provider flags into extras under the listed keys.
         */
        fun createIntent(
            context: Context,
            facebookLoginEnabled: Boolean,
            googleLoginEnabled: Boolean
        ) = Intent(context, RegisterActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "facebook_login_enabled_param" to facebookLoginEnabled,
                    "google_login_enabled_param" to googleLoginEnabled
                )
            )
        }
    }
}
