package com.norsania.norsania.ui.checkout.fragments.ftb.step1

import actionbar.setActionBarTitleDefault
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import backdispatcher.rememberBackDispatcher
import com.norsania.br.R
import com.norsania.norsania.ui.sms.SMSValidationFragment
import fragmentnavigation.navigate
import app.checkout.ftb.FtbStep1Screen
import userdata.MvvmFragment
import app.checkout.ftb.UserDataViewModel
import user.dataform.UserDataAction
import userdataevent.UserDataEvent

/**
 * FTB Step1 [androidx.fragment.app.Fragment]
 */
class FTBStep1Fragment : MvvmFragment<UserDataViewModel, UserDataEvent>() {

    override val isTopBarVisible: Boolean = true
    override val isBottomBarVisible: Boolean = false
    override val isScrollable: Boolean = true
    override val viewModel: UserDataViewModel by viewModels()

    @Composable
    override fun Screen() {
        // Remembered per composition so the screen reuses one dispatcher across recompositions.
        val backDispatcher = rememberBackDispatcher(requireActivity())

        FtbStep1Screen(
            viewModel,
            backDispatcher.current,
        )
    }

    override fun onEvent(event: UserDataEvent) {
        when (event) {
            is UserDataEvent.Navigate -> navigate(event.navigation.destination)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the title is restored each time this step returns to the foreground.
        setActionBarTitleDefault(getString(R.string.ftb_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Submit the user data once the SMS validation screen reports back
        activity?.supportFragmentManager?.setFragmentResultListener(
            SMSValidationFragment.resultKey,
            this
        ) { _, _ ->
            viewModel.dispatchAction(UserDataAction.Submit)
        }

        // Passing the fragment as owner removes the callback when its lifecycle is destroyed;
        // without it the callback would keep popping this back stack.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) { findNavController().popBackStack() }

        // Called after the listener and back callback are registered, so a result or back press
        // arriving once loading starts is already handled.
        viewModel.ensureLoaded()
    }

}
