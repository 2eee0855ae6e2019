package com.norsania.norsania.ui.campaign.expired

import actionbar.setActionBarTitle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norsania.br.R
import app.binding.FragmentExpiredBinding
import image.ImageRequest
import image.target
import imageloading.ImageLoaders
import mvvm.BaseMvvmFragment
import navigator.navigate

/**
 * Screen shown when a campaign or product has expired; back and the brand button both route
 * through the view model so the target depends on the expired type.
 */
class ExpiredCampaignFragment :
    BaseMvvmFragment<FragmentExpiredBinding, ExpiredCampaignViewModel, ExpiredCampaignEvent>() {

    override val viewModel by viewModels<ExpiredCampaignViewModel>()


    /**
     * Enabled from creation, so while the view is attached the system back press never reaches the
     * default handler.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override val bindingInflater: (LayoutInflater) -> FragmentExpiredBinding
        get() = FragmentExpiredBinding::inflate

    override fun handleEvent(event: ExpiredCampaignEvent) {
        return when (event) {
            is ExpiredCampaignEvent.NavigateTo -> navigate(event.navigation)
        }
    }

    /**
     * popBackStack with inclusive false keeps the named destination on top; it returns false and
     * does nothing if that destination is not on the stack.
     */
    private fun navigate(navigation: ExpiredCampaignEvent.ExpiredNavigation) {
        when (navigation) {
            is ExpiredCampaignEvent.ExpiredNavigation.GoBackProductList ->
                findNavController().popBackStack(R.id.flashsaleProductListCampaignFragment, false)

            is ExpiredCampaignEvent.ExpiredNavigation.GoToPremium ->
                navigate(ExpiredCampaignNavigation.toPremiumDestination())

            is ExpiredCampaignEvent.ExpiredNavigation.GoBackShowcase -> {
                findNavController().popBackStack(R.id.showcaseHomeFragment, false)
            }
        }
    }

    private fun bindClickListeners() {
        // Same path as system back, so both end on the same destination.
        binding.brandNavigateButton.setOnClickListener { viewModel.onBackPressed() }
        binding.bannerNavigateButton.setOnClickListener { viewModel.goToPremium() }
    }

    /**
     * Each emitted URL enqueues a new request into the banner view.
     */
    private fun setBannerImage(imageUrl: String) {
        binding.expiredInfoCardIv.let {
            val loader = ImageLoaders.get(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(imageUrl)
                .target(it)
                .build()
            loader.enqueue(request)
        }
    }

    /**
     * Observers are registered before load() so the loading flag it sets right away is rendered.
     */
    private fun observeState() {
        with(viewModel) {
            with(state) {
                observe(this, ExpiredCampaignState::loading) { isLoading ->
                    setProgressDialog(isLoading)
                }
                observe(this, ExpiredCampaignState::data) {
                    updateData(it)
                }
                observe(this, ExpiredCampaignState::imageUrl) {
                    setBannerImage(it)
                }
            }
        }
    }

    /**
     * Null before the first successful load; nothing is shown until then.
     */
    private fun updateData(data: UIExpiredCampaignData?) {
        data ?: return

        val titleBar = getString(data.actionBarTitleRes)
        setActionBarTitle(titleBar)

        binding.expiredTitleText.text = getString(data.titleRes)
    }

    override val isBackButtonShown: Boolean = true

    /**
     * Removes the callback so it does not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeState()
        viewModel.load()
        // Tied to viewLifecycleOwner, so the callback is also removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    companion object
}
