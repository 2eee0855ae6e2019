/*
 * Hosts the first FTB checkout step: a fragment-scoped view model feeds FTBStep1Screen and emits
 * events, and Navigate events become navigation. On view creation it sets the title, registers a
 * result listener and a back callback, then calls load.
 */
package com.norsania.norsania.ui.checkout.ftb.step1

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import checkoutactions.CheckoutAction
import checkoutftb.BaseComposeMvvmFragment
import checkoutftb.FTBStep1Screen
import checkoutftb.FTBStep1ViewModel
import checkoutftbevents.FTBStep1Event
import com.norsania.norsania.R
import com.norsania.norsania.ui.sms.SMSValidationFragment
import com.norsania.norsania.utils.extensions.setScreenTitle
import app.ui3.navigate

/**
 * FTB page 1
 */
internal class FTBStep1Fragment : BaseComposeMvvmFragment<FTBStep1ViewModel, FTBStep1Event>() {

    override val viewModel: FTBStep1ViewModel by viewModels()

    override fun onEvent(event: FTBStep1Event) {
        when (event) {
            is FTBStep1Event.Navigate -> navigate(event.destination.directions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitle()
        registerCallbacks()

        viewModel.load()
    }

    private fun showTitle() {
        setScreenTitle(getString(R.string.feed_the_bag))
    }

    private fun registerCallbacks() {
        // Listens on the activity's fragment manager, keyed by the SMS validation tag, so a result
        // set there reaches this fragment. The result bundle is ignored, and with no activity
        // nothing is registered.
        activity?.supportFragmentManager?.setFragmentResultListener(
            SMSValidationFragment.getTag(),
            this,
        ) { _, _ ->
            viewModel.sendAction(CheckoutAction.SMSValidationDone)
        }

        // Bound to the fragment's own lifecycle rather than its view's.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().P()
        }
    }

    @Composable
    override fun Screen() {
        FTBStep1Screen(viewModel)
    }

    override val backEnabled = true
}
