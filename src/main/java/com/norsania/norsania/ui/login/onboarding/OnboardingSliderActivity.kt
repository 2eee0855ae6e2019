/*
 * Hosts the Compose slider screen over one OnboardingViewModel: onCreate asks the model to load
 * the banners, the screen renders from the same model, and when the model sends
 * OnboardingEvent.Finished through the base class's unhandled-event path, the activity moves on to
 * the login home.
 */
package com.norsania.norsania.ui.login.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.ui.mvvm.BaseMvvmViewModel
import app.login.onboarding.OnboardingSliderScreen
import app.onboarding.OnboardingViewModel
import com.norsania.norsania.ui.login.login.LoginHomeActivity
import dagger.hilt.android.AndroidEntryPoint
import events.UiEvent
import onboarding.OnboardingEvent
import toolbar.ToolbarMode

/**
 * First-launch slider (intro video, then the banner images); its continue button, or a launch
 * that is not the first, leads on to the login home.
 */
@AndroidEntryPoint
class OnboardingSliderActivity : HiltOnboardingSliderActivity() {

    override val actionBarMode = ToolbarMode.NONE

    private val viewModel: OnboardingViewModel by viewModels()

    override fun getViewModel(): BaseMvvmViewModel = viewModel

    @Composable
    override fun renderContent() {
        OnboardingSliderScreen(viewModel = viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including a recreated activity, since savedInstanceState is not
        // checked here.
        viewModel.startLoadingBanners()
    }

    override fun onUnhandledEvent(event: UiEvent) {
        when (event) {
            // Any other event reaching this activity is ignored.
            OnboardingEvent.Finished -> openLoginHome()
        }
    }

    private fun openLoginHome() {
        startActivity(LoginHomeActivity.createIntent(this))
        // Finishing takes the slider off the back stack, so Back from the login home does not
        // return to it.
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingSliderActivity::class.java)
        }
    }
}
