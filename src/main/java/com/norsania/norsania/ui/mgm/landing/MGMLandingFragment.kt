/*
 * Drives the MGM landing screen from a view model's state and one-off events. onViewCreated wires
 * the click listeners, starts collecting state and only then requests the landing load. Clicks are
 * forwarded to the view model, which answers with events handled in onUnhandledEvent: either
 * navigation to conditions or a share through the share launcher. Separate state slices update the
 * loading indicator, the background image and the reward texts.
 */
package com.norsania.norsania.ui.mgm.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.norsania.br.R
import app.binding.FragmentMgmLandingBinding
import app.ui.fragment.setActionBarTitleDefault
import landing.BaseMviFragment
import events.UiEvent
import landing.MGMLandingViewModel
import mgm.MGMLandingState
import mgm.MgmEvent
import navigation.navigateTo
import app.share2.ShareLauncher
import feature.usecase.GetFeatureLabelUseCase

class MGMLandingFragment : BaseMviFragment<FragmentMgmLandingBinding, MGMLandingViewModel, MgmEvent>() {
    override val viewModel: MGMLandingViewModel by viewModels()

    lateinit var getFeatureLabelUseCase: GetFeatureLabelUseCase

    /**
     * This must be assigned before a ShareMessage event arrives, because reading it uninitialized
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mgmShareDelegateContract: ShareLauncher

    override val bindingInflater: (LayoutInflater) -> FragmentMgmLandingBinding
    = FragmentMgmLandingBinding::inflate

    override fun onUnhandledEvent(event: UiEvent) {
        // Any event reaching here that is neither the conditions navigation nor a share message is
        // ignored.
        when(event) {
            MgmEvent.NavigateToConditions -> {
                navigateTo(
                    MGMLandingDirections.conditionsAction()
                )
            }
            is MgmEvent.ShareMessage -> {
                mgmShareDelegateContract.share(event.shareCode, event.reward)
            }
            else -> Unit
        }
    }

    private fun observeState() {
        val state = viewModel.state

        state.collectFlow(MGMLandingState::isLoading, ::showLoading)

        state.collectFlow(MGMLandingState::imageUrl, ::loadBackgroundImage)

        // passThrough maps the state to itself, so showMgmState receives the whole state rather
        // than a single property.
        state.collectFlow(::passThrough, ::showMgmState)
    }

    private fun loadBackgroundImage(landingImageUrl: String) {
        val imageView = binding.backgroundMgmView

        // The request targets the image view directly and is enqueued asynchronously on Coil's
        // singleton loader for this context.
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(landingImageUrl)
            .target(imageView)
            .build()

        Coil.imageLoader(imageView.context).enqueue(imageRequest)
    }

    private fun passThrough(state: MGMLandingState) = state

    private fun showMgmState(state: MGMLandingState) {
        bindRewardTexts(state.godFatherValue, state.godSonValue, state.showHowItWorksTitle)
    }

    private fun setClickListeners() {
        binding.let { binding ->
            binding.viewSetConditions.setOnClickListener(::onShareClick)
            binding.buttonMgmIWantToEarn.setOnClickListener(::onEarnClick)
        }
    }

    private fun onShareClick(view: View) {
        viewModel.onConditionsClicked()
    }

    private fun onEarnClick(view: View) {
        viewModel.onWantToEarnClicked()
    }

    private fun bindRewardTexts(godFatherValue: Int, godSonValue: Int, showHowItWorksTitle: Boolean) {
        // With the flag set, the title is the fixed how-it-works string; otherwise godFatherValue
        // fills the title's placeholder, so a value of 20 puts 20 into it.
        if (showHowItWorksTitle) {
            val title = getString(R.string.mgm_howitworks)
            setActionBarTitleDefault(title)
        } else {
            val title = getString(R.string.mgm_title, godFatherValue)
            setActionBarTitleDefault(title)
        }

        // The explanation string receives the godson value first and the godfather value second,
        // so the argument order must match the resource's placeholders.
        binding.textViewMgmExplanationText.text = getString(R.string.mgm_explanation_text, godSonValue, godFatherValue)
        binding.buttonMgmIWantToEarn.text = getString(R.string.mgm_iwanttoearn_cta, godFatherValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        observeState()
        viewModel.loadLanding()
    }
}
