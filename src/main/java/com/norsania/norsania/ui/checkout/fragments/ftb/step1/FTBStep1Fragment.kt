/*
 * Hosts the first FTB checkout step as a Compose screen that is driven by UserDataViewModel and
 * sized by the activity's window width class. Events from the base reach onUiEvent, and onEvent
 * turns Navigate into a navigation call. Once the view exists, a result from SMS validation makes
 * the view model submit, and back presses pop the navigation stack. The title is set again on
 * every resume.
 */
package com.norsania.norsania.ui.checkout.fragments.ftb.step1

import app.ui.fragment.setActionBarTitleDefault
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import com.norsania.br.R
import com.norsania.norsania.ui.sms.SMSValidationFragment
import app.ui3.navigate
import app.checkout.ftb.FTBStep1Screen as FtbStep1Screen
import userdata.MvvmFragment
import events.UiEvent
import app.checkout.ftb.UserDataViewModel
import user.dataform.UserDataAction
import app.checkout.ftb.address.FormEffect as UserDataEvent

/**
 * FTB Step1 [androidx.fragment.app.Fragment]
 */
class FTBStep1Fragment : MvvmFragment<UserDataViewModel, UserDataEvent>() {

    val isTopBarVisible: Boolean = true
    val isBottomBarVisible: Boolean = false
    val isScrollable: Boolean = true
    override val viewModel: UserDataViewModel by viewModels()

    // The base's flag, passed as it is (true: the bottom bar shows).
    override fun isActionBarHidden(): Boolean = isBottomBarVisible

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun composeContent() {
        // The window's width class, read from the hosting activity.
        val windowSizeClass = calculateWindowSizeClass(requireActivity())

        FtbStep1Screen(
            viewModel,
            windowSizeClass.widthSizeClass,
        )
    }

    override fun onUiEvent(event: UiEvent) {
        // Any UiEvent that is not a UserDataEvent is dropped without effect.
        if (event is UserDataEvent) onEvent(event)
    }

    fun onEvent(event: UserDataEvent) {
        // Navigate is the only case handled here.
        when (event) {
            is UserDataEvent.Navigate -> navigate(event.navigation.destination)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than once, so the FTB title is applied again whenever the
        // fragment returns to the foreground.
        setActionBarTitleDefault(getString(R.string.ftb_title))
    }

    /**
     * The result listener uses this fragment as its lifecycle owner, so results are delivered only
     * while it is started. The bundle's contents are ignored, and any result under the key
     * triggers Submit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Submit the user data once the SMS validation screen reports back
        activity?.supportFragmentManager?.setFragmentResultListener(
            SMSValidationFragment.getResultKey(),
            this
        ) { _, _ ->
            viewModel.dispatch(UserDataAction.Submit)
        }

        // Replaces default back handling with a navigation pop, and stays bound to the fragment's
        // own lifecycle rather than its view's.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) { findNavController().popBackStack() }

        // Runs after the listener and back callback are registered.
        viewModel.ensureLoaded()
    }

}
