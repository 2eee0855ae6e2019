/*
 * Shows a waiting screen while the view model waits, starting the wait in Z0 and stopping it in
 * e1. Close posts an empty result under TAG for a listener, then calls P. ShowResult navigates to
 * the result screen with status and details.
 */
package com.norsania.norsania.ui.checkout.solneno

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import checkoutnupay.BaseComposeFragment
import checkoutnupay.SolnenoWaitingScreen
import checkoutnupay.SolnenoWaitingViewModel
import checkoutnupayevents.SolnenoWaitingEvent
import com.norsania.norsania.R
import com.norsania.norsania.utils.extensions.setScreenTitle
import app.ui3.navigate

class SolnenoWaitingFragment : BaseComposeFragment<SolnenoWaitingViewModel, SolnenoWaitingEvent>() {

    companion object {
        /**
         * The fully qualified class name, used as the fragment result key; getTag lets a listener
         * register with the same key.
         */
        private val TAG = SolnenoWaitingFragment::class.java.name
        fun getTag() = TAG
    }

    override val viewModel: SolnenoWaitingViewModel by viewModels()

    override fun onEvent(event: SolnenoWaitingEvent) {
        when (event) {
            SolnenoWaitingEvent.Close -> {
                setFragmentResult(TAG, bundleOf())
                findNavController().P()
            }
            is SolnenoWaitingEvent.ShowResult -> {
                navigate(SolnenoWaitingFragmentDirections.actionToResult(event.status, details = event.details))
            }
        }
    }

    override fun Z0() {
        super.Z0()
        viewModel.startWaiting()
    }

    override fun e1() {
        super.e1()
        viewModel.stopWaiting()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setScreenTitle(getString(R.string.solneno))

        // Uses the platform action bar; when the activity has none, the safe call makes this do
        // nothing.
        requireActivity().actionBar?.setDisplayHomeAsUpEnabled(false)

        // Enabled from the start and tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are swallowed while waiting.
            }
        })
    }

    @Composable
    override fun Screen() {
        SolnenoWaitingScreen(viewModel)
    }
}
