/*
 * Runs the login home screen: button clicks become view-model calls, and three state fields drive
 * the progress indicator, the third-party buttons and the background image. Events the view model
 * emits arrive through onUnhandledEvent. They turn into screen launches, social sign-in or
 * sign-out, or a cancellation snackbar. Screens started through activityLauncher report their
 * results back to the view model. In onCreate, the sign-in delegates are initialized before state
 * is observed and before onAuthCompleted is called, so a sign-in event reaching
 * startSignInDelegate finds its delegate ready.
 */
package com.norsania.norsania.ui.login.login

import androidx.appcompat.content.res.AppCompatResources
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.binding.ActivityLoginHomeBinding
import events.UiEvent
import loginhome.LoginViewModel
import app.login2.LoginEvent
import app.login2.UILoginHomeState as LoginState
import app.model.SocialLogin
import authclient.AuthClient as SignInDelegate
import toolbar.ToolbarMode
import com.norsania.norsania.ui.login.common.uimodels.UIThirdPartiesLoginButtons
import com.google.android.material.snackbar.Snackbar
import com.norsania.br.R
import com.norsania.norsania.ui.login.associate.AssociateAccountsActivity
import com.norsania.norsania.ui.login.email.LoginEmailActivity
import com.norsania.norsania.ui.login.register.RegisterActivity
import com.norsania.norsania.ui.main.MainActivity
import javax.inject.Inject

class LoginHomeActivity : HiltLoginHomeActivity() {

    /**
     * Used by startSignInDelegate and signOutDelegate whenever the login carries a
     * SocialLogin.GoogleToken.
     */
    @Inject
    lateinit var googleSignInDelegate: SignInDelegate

    /**
     * Used by startSignInDelegate and signOutDelegate whenever the login carries a
     * SocialLogin.FacebookToken.
     */
    @Inject
    lateinit var facebookSignInDelegate: SignInDelegate

    override val viewModel: LoginViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> ActivityLoginHomeBinding
        get() = ActivityLoginHomeBinding::inflate

    /**
     * The cast assumes the base class inflated this layout through bindingInflater, so this is
     * read only from onCreate onward.
     */
    private val binding: ActivityLoginHomeBinding get() = getBinding() as ActivityLoginHomeBinding

    override val actionBarMode: ToolbarMode
        get() = ToolbarMode.NONE

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                LoginHomeActivity::class.java
            )
        }
    }

    /**
     * A field initializer registers the launcher before the activity starts, which the Activity
     * Result API requires. Every result from the email, register and associate screens goes to the
     * view model unfiltered.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onActivityResult(result)
    }

    private fun initSignInDelegates() {
        facebookSignInDelegate.initialize()
        googleSignInDelegate.initialize()
    }

    /**
     * enableEdgeToEdge is called before super.onCreate so the window is configured before the base
     * class sets up content. onAuthCompleted runs last, after the state collectors are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        initSignInDelegates()
        setupClickListeners()
        observeViewModel()
        viewModel.onAuthCompleted()
    }

    private fun setupClickListeners() {
        binding.apply {
            registerButton.setOnClickListener {
                viewModel.onRegisterSubmit()
            }

            loginButton.setOnClickListener {
                viewModel.onLoginSubmit()
            }

            thirdPartiesLogin.apply {
                facebookSignin.setOnClickListener {
                    viewModel.onRegisterButtonClicked()
                }

                googleSignin.setOnClickListener {
                    viewModel.onLoginButtonClicked()
                }
            }
        }
    }

    override fun onUnhandledEvent(event: UiEvent) {
        // Any UiEvent that is not a LoginEvent makes this cast throw a ClassCastException.
        handleViewEvent(event as LoginEvent)
    }

    fun handleViewEvent(event: LoginEvent) {
        when (event) {
            LoginEvent.GoToMain -> openMain()
            is LoginEvent.GoToRegister -> openRegister(event)
            is LoginEvent.GoToLoginEmail -> openLoginEmail(event)
            is LoginEvent.GoToStartAssociateAccounts -> openAssociateAccounts(event)
            is LoginEvent.ThirdPartyLogin -> startSignInDelegate(event.thirdParty)
            is LoginEvent.ThirdPartyLogout -> signOutDelegate(event.thirdParty)
            LoginEvent.ThirdPartyLoginCancelled -> showCancelledSnackbar()
        }
    }

    private fun openLoginEmail(event: LoginEvent.GoToLoginEmail) {
        val intent = LoginEmailActivity.createIntent(
            this,
            event.isFacebookLoginEnabled,
            event.isGoogleLoginEnabled
        )
        // Launched through activityLauncher so that the email screen's result reaches
        // viewModel.onActivityResult.
        activityLauncher.launch(intent)
    }

    private fun openMain() {
        // Unlike the other targets, Main is started with startActivity, so no result comes back
        // here.
        val intent = MainActivity.FACTORY.createIntent(this).apply {
            // Main starts as a fresh task, clearing the login screens
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        // The transition is set after startActivity and before finish so it applies to this
        // switch.
        overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)
        finish()
    }

    private fun openRegister(event: LoginEvent.GoToRegister) {
        val intent = RegisterActivity.createIntent(
            this,
            event.isFacebookLoginEnabled,
            event.isGoogleLoginEnabled
        )

        // Launched through activityLauncher so that the register screen's result reaches
        // viewModel.onActivityResult.
        activityLauncher.launch(intent)
    }

    private fun openAssociateAccounts(event: LoginEvent.GoToStartAssociateAccounts) {
        // The provider and token from the event are passed to the associate screen, and its result
        // returns through activityLauncher.
        val intent = AssociateAccountsActivity.createIntent(
            this,
            event.provider,
            event.token
        )
        activityLauncher.launch(intent)
    }

    /**
     * Coil's shared image loader fetches the URL asynchronously and crossfades the image into
     * backgroundView. enqueue returns immediately, so a load failure does not switch to the
     * fallback drawable.
     */
    private fun loadBackgroundImage(url: String) {
        val imageView: ImageView = binding.backgroundView
        val contextLoader = SingletonImageLoader.get(imageView.context)
        val requestLoader = ImageRequest.Builder(imageView.context).data(url)
            .target(imageView)

        requestLoader.crossfade(true)
        val loader = contextLoader
        loader.enqueue(requestLoader.build())
    }

    private fun observeViewModel() {
        // Each collector follows one state property and calls its setter whenever that property
        // changes.
        val state = viewModel.getState()
        state.collectFlow(LoginState::isLoading, ::setProgress)
        state.collectFlow(LoginState::thirdPartiesButtons, ::setThirdPartiesButtons)
        state.collectFlow(LoginState::backgroundImageUrl, ::setBackgroundImage)
    }

    private fun setBackgroundImage(imageUrl: String?) {
        // A null or empty URL shows the bundled fallback drawable instead of a network image.
        if (!imageUrl.isNullOrEmpty()) {
            loadBackgroundImage(imageUrl)
        } else {
            showFallbackBackground()
        }
    }

    private fun setProgress(isLoading: Boolean) {
        binding.progressView.setVisibility(if (isLoading) VISIBLE else GONE)
    }

    private fun setThirdPartiesButtons(uiButtons: UIThirdPartiesLoginButtons) {
        binding.thirdPartiesLogin.apply {
            // Hiding the container hides both buttons whatever their own flags say. For example,
            // enabled=false with googleEnabled=true shows nothing.
            root.setVisibility(if (uiButtons.enabled) VISIBLE else GONE)
            facebookSignin.setVisibility(if (uiButtons.facebookEnabled) VISIBLE else GONE)
            googleSignin.setVisibility(if (uiButtons.googleEnabled) VISIBLE else GONE)
        }
    }

    private fun startSignInDelegate(authData: SocialLogin) {
        // Only the token's subtype is used to pick a delegate; the token's contents are not read
        // here. The view model is handed to signIn.
        val delegate = when (authData) {
            is SocialLogin.FacebookToken -> facebookSignInDelegate
            is SocialLogin.GoogleToken -> googleSignInDelegate
        }
        delegate.signIn(viewModel)
    }

    private fun signOutDelegate(authData: SocialLogin) {
        // Picks the delegate by token subtype in the same way as startSignInDelegate, then signs
        // that provider out.
        val delegate = when (authData) {
            is SocialLogin.FacebookToken -> facebookSignInDelegate
            is SocialLogin.GoogleToken -> googleSignInDelegate
        }
        delegate.signOut()
    }

    private fun showFallbackBackground() {
        val fallbackBackgroundDrawable = AppCompatResources.getDrawable(this, R.drawable.background_fallback_image)
        binding.backgroundView.setImageDrawable(fallbackBackgroundDrawable)
    }

    private fun showCancelledSnackbar() {
        // The snackbar is anchored to the layout root and shown for a short time.
        Snackbar
            .make(
                binding.root,
                R.string.login_third_party_cancelled,
                Snackbar.LENGTH_SHORT
            )
            .show()
    }
}
