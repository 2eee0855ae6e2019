/*
 * Shows a Compose waiting screen driven by SolnenoWaitingViewModel and acts on the events it
 * sends. On timeout it posts an empty fragment result under the class name and pops back; when
 * payment is authorized it navigates to the checkout summary. The view model is started on every
 * resume, and back presses are swallowed while the view exists.
 */
package com.norsania.norsania.ui.checkout.fragments.solneno

import android.os.Bundle
import android.view.View
import app.ui.fragment.setActionBarTitleDefault
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norsania.br.R
import solneno.LayoutType
import checkout.nupay.waiting.SolnenoWaitingScreen
import checkout.nupay.waiting.SolnenoWaitingViewModel
import checkout.nupay.model.NupayWaitingEvent as SolnenoWaitingEvent
import app.ui3.navigate
import events.UiEvent

class SolnenoWaitingFragment : LayoutType<SolnenoWaitingViewModel, SolnenoWaitingEvent>() {

    companion object {
        /**
         * The class name is the fragment result key; the tag getter exposes it so a listener can
         * register for the same key.
         */
        private val fragmentTag = SolnenoWaitingFragment::class.java.name
        val tag: String get() = fragmentTag
    }

    val bottomBarEnabled: Boolean = false
    val topBarEnabled: Boolean = true

    // The base's flag, passed as it is (true: the bottom bar shows).
    override fun isActionBarHidden(): Boolean = bottomBarEnabled


    override val viewModel by viewModels<SolnenoWaitingViewModel>()

    @Composable
    override fun composeContent() {
        SolnenoWaitingScreen(viewModel)
    }

    override fun onUiEvent(event: UiEvent) {
        // Events of any other type are dropped without action.
        if (event is SolnenoWaitingEvent) handleEvent(event)
    }

    fun handleEvent(event: SolnenoWaitingEvent) {
        when (event) {
            SolnenoWaitingEvent.Timeout -> {
                // The result goes out before the pop, and Bundle.EMPTY carries no data, so the key
                // alone signals the timeout.
                setFragmentResult(fragmentTag, Bundle.EMPTY)
                findNavController().popBackStack()
            }
            is SolnenoWaitingEvent.PaymentAuthorized -> {
                // Only isFtbParam and orderId come from the event; the other arguments use
                // create's defaults.
                navigate(
                    SolnenoNavigation.create(
                        isFtbParam = event.isFtbParam,
                        orderId = event.orderId,
                    )
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Each pause calls onRetry and the next resume calls onStart, so the view model sees that
        // pair whenever the screen is left and shown again.
        viewModel.onRetry()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitleDefault(getString(R.string.solneno_waiting_screen_title))
        // A null action bar makes this a no-op.
        requireActivity().actionBar?.setDisplayHomeAsUpEnabled(false)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; while
        // enabled it consumes back, which leaves the two event handlers as this fragment's own
        // ways out.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are ignored while this screen is shown
                }
            })
    }
}
