/*
 * Drives the voucher status screen: it wires button clicks to the view model, renders slices of
 * the view model's state, and reacts to the invite events that come back. On view creation it sets
 * click listeners, registers three state collectors (loading flag, banner URL, reward value), and
 * only then asks the view model to load the banner. Clicks never navigate directly; they call the
 * view model, and the events it emits reach onUnhandledEvent, which navigates or launches a share.
 */
package com.norsania.norsania.ui.mgm.animatedlanding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import coil3.load
import com.norsania.br.R
import app.binding.FragmentMgmVoucherStatusBinding
import app.invite.InviteEvent
import javax.inject.Inject
import app.mgm.injection.HiltFragmentBase as BaseMgmFragment
import app.mgm.injection.MGMVoucherStatusFragmentArgs
import app.mgm.injection.VoucherStatusViewModel as MgmVoucherStatusViewModel
import events.UiEvent
import app.ui3.navigate
import app.share2.ShareLauncher

class MGMVoucherStatusFragment :
    BaseMgmFragment<FragmentMgmVoucherStatusBinding, MgmVoucherStatusViewModel, InviteEvent>() {

    override val viewModel: MgmVoucherStatusViewModel by viewModels()

    /**
     * Read only when navigating to the landing screen, where godSonValue, godFatherValue and
     * shareCode are forwarded unchanged.
     */
    val navArgs: MGMVoucherStatusFragmentArgs by navArgs()

    /**
     * Field-injected, so reading it before injection runs throws; it is only used when a
     * ShareMessage event arrives.
     */
    @Inject
    lateinit var mgmShareDelegateContract: ShareLauncher

    override val bindingInflater:
        (LayoutInflater) -> FragmentMgmVoucherStatusBinding =
        FragmentMgmVoucherStatusBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
        viewModel.loadImageBanner()
    }

    private fun observeViewModel() {
        viewModel.state.collectFlow({ it.isLoading }, ::showLoading)
        viewModel.state.collectFlow({ it.imageUrl }) { imageUrl ->
            binding.landingSection.bannerImageView.load(imageUrl)
        }
        // The reward value feeds the call-to-action label on every change.
        viewModel.state.collectFlow({ it.godFatherValue }, ::setButtonText)
    }

    private fun setButtonText(godFatherValue: Int) {
        // The value fills the string resource's format argument, so a value of 20 appears as 20
        // inside the translated sentence.
        binding.buttonMgmIWantToEarn.text = getString(R.string.mgm_iwanttoearn_cta, godFatherValue)
    }

    private fun setupClickListeners() {
        // Safe call because this view is nullable in the binding and may be absent from some
        // layout variants; there the click is simply not wired.
        binding.seeYourInvitationsView?.setOnClickListener {
            viewModel.openInvitations()
        }
        binding.howItWorksView.setOnClickListener {
            viewModel.openHowItWorks()
        }
        binding.buttonMgmIWantToEarn.setOnClickListener {
            viewModel.shareInvite()
        }
    }

    /**
     * Receives only events the base class left unhandled; any other event falls to else and is
     * ignored.
     */
    override fun onUnhandledEvent(event: UiEvent) {
        when (event) {
            // Opens the landing screen with showHowItWorksTitle forced to true and this screen's
            // own arguments passed through.
            InviteEvent.NavigateToHowItWorks -> {
                navigate(
                    MGMVoucherStatusFragmentDirections.toMGMLandingFragmentAction(
                        godSonValue = navArgs.godSonValue,
                        godFatherValue = navArgs.godFatherValue,
                        showHowItWorksTitle = true,
                        shareCode = navArgs.shareCode
                    )
                )
            }

            InviteEvent.NavigateToInvitations -> {
                navigate(
                    MGMVoucherStatusFragmentDirections.toMGMInvitationsFragmentAction()
                )
            }

            is InviteEvent.ShareMessage -> {
                // Code and reward come from the event itself, not from the navigation arguments.
                mgmShareDelegateContract.share(event.shareCode, event.reward)
            }

            else -> Unit
        }
    }
}
