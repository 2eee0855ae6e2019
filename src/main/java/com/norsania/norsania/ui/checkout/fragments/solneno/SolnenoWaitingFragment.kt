package com.norsania.norsania.ui.checkout.fragments.solneno

import android.os.Bundle
import android.view.View
import actionbar.setActionBarTitleDefault
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import bundles.emptyBundle
import com.norsania.br.R
import solneno.LayoutType
import checkout.solneno.waiting.SolnenoWaitingScreen
import checkout.solneno.waiting.SolnenoWaitingViewModel
import nupayevent.SolnenoWaitingEvent
import routing.navigate

class SolnenoWaitingFragment : LayoutType<SolnenoWaitingViewModel, SolnenoWaitingEvent>() {

    companion object {
        private val fragmentTag = SolnenoWaitingFragment::class.java.name
        val tag: String get() = fragmentTag
    }

    override val bottomBarEnabled: Boolean = false
    override val topBarEnabled: Boolean = true


    override val viewModel by viewModels<SolnenoWaitingViewModel>()

    @Composable
    override fun Screen() {
        SolnenoWaitingScreen(viewModel)
    }

    override fun handleEvent(event: SolnenoWaitingEvent) {
        when (event) {
            // The empty result published under this fragment's class name lets the screen that
            // opened this one react to the return. It is set before popping so the result is in
            // place when that screen resumes.
            SolnenoWaitingEvent.NavigateBack -> {
                // The key matches the public tag, which a listener must use to receive this
                // result.
                setFragmentResult(fragmentTag, emptyBundle())
                findNavController().popBackStack()
            }
            is SolnenoWaitingEvent.NavigateToSummary -> {
                navigate(
                    SolnenoNavigation.create(
                        isFtbParam = event.isFtbParam,
                        orderId = event.orderId,
                    )
                )
            }
        }
    }

    /**
     * Pausing calls onRetry and resuming calls onStart, so the view model is paused and restarted
     * with the fragment's visibility.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onRetry()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitleDefault(getString(R.string.solneno_waiting_screen_title))
        // The up arrow is hidden so the action bar offers no way to leave while waiting.
        requireActivity().actionBar?.setDisplayHomeAsUpEnabled(false)
        // The callback is tied to viewLifecycleOwner, so it is removed with the view and system
        // back works again once this screen is gone.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are ignored while this screen is shown
                }
            })
    }
}
