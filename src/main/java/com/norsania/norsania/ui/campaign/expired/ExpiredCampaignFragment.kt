/*
 * Shows the expired-campaign screen and turns its view model's state and events into UI updates
 * and navigation. On view creation it wires the two buttons, starts collecting state, asks the
 * view model to load, then registers a back-press callback. Back presses and the brand button both
 * call the view model's onBackPressed, which picks the return destination from the expired type.
 * Navigation events arrive through onUnhandledEvent into handleEvent, which pops back to the
 * product list or showcase, or navigates to premium. The companion builds the fragment with the
 * expired-type argument for the older host activity.
 */
package com.norsania.norsania.ui.campaign.expired

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norsania.br.R
import app.binding.FragmentExpiredBinding
import app.ui3.navigate
import campaign.expired.ExpiredMessage
import campaign.expired.UIExpiredCampaignState as ExpiredCampaignState
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import events.UiEvent

class ExpiredCampaignFragment :
    ExpiredCampaignHiltFragment<FragmentExpiredBinding, ExpiredCampaignViewModel, ExpiredCampaignEvent>() {

    override val viewModel by viewModels<ExpiredCampaignViewModel>()


    /**
     * Enabled from the start, so system back goes to the view model and the return target follows
     * the expired type instead of the default back-stack pop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override val bindingInflater: (LayoutInflater) -> FragmentExpiredBinding
        get() = FragmentExpiredBinding::inflate

    /**
     * Events the base class did not handle arrive here; only ExpiredCampaignEvent instances are
     * acted on, and others are ignored.
     */
    override fun onUnhandledEvent(event: UiEvent) {
        if (event is ExpiredCampaignEvent) handleEvent(event)
    }

    /**
     * The when is used as an expression and is exhaustive over the sealed interface, so a new
     * event subtype will not compile until it gets a branch here.
     */
    fun handleEvent(event: ExpiredCampaignEvent) {
        return when (event) {
            is ExpiredCampaignEvent.NavigateTo -> navigate(event.navigation)
        }
    }

    private fun navigate(navigation: ExpiredCampaignEvent.ExpiredNavigation) {
        // Both back targets use pop-or-finish, while premium goes through the navigate overload
        // that takes a NavigationCommand.
        when (navigation) {
            is ExpiredCampaignEvent.ExpiredNavigation.GoBackProductList ->
                popBackStackOrFinish(R.id.flashsaleProductListCampaignFragment)

            is ExpiredCampaignEvent.ExpiredNavigation.GoToPremium ->
                navigate(ExpiredCampaignNavigation.toPremiumDestination())

            is ExpiredCampaignEvent.ExpiredNavigation.GoBackShowcase -> {
                popBackStackOrFinish(R.id.showcaseHomeFragment)
            }
        }
    }

    /**
     * Pops to the destination when a navigation controller hosts this fragment; the older host
     * activity has none, so that screen is closed instead.
     */
    private fun popBackStackOrFinish(destinationId: Int) {
        // findNavController throws IllegalStateException when no NavHost is found, and that case
        // is mapped to null.
        val navController = try {
            findNavController()
        } catch (e: IllegalStateException) {
            null
        }
        if (navController != null) {
            // With inclusive set to false the target destination stays on the stack and becomes
            // the visible screen; if it is not on the stack, nothing is popped.
            navController.popBackStack(destinationId, false)
        } else {
            requireActivity().finish()
        }
    }

    private fun bindClickListeners() {
        binding.expiredNavigateToBrandButton.setOnClickListener { viewModel.onBackPressed() }
        binding.expiredNavigateToBannerButton.setOnClickListener { viewModel.goToPremium() }
    }

    /**
     * Coil loads the URL into the info card image asynchronously through the app-wide singleton
     * loader, and each emitted URL enqueues a new request.
     */
    private fun setBannerImage(imageUrl: String) {
        binding.expiredInfoCardIv.let {
            val loader = SingletonImageLoader.get(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(imageUrl)
                .target(it)
                .build()
            loader.enqueue(request)
        }
    }

    /**
     * Subscribes separately to the loading flag, the message and the banner URL, each with its own
     * handler.
     */
    private fun observeState() {
        with(viewModel.state) {
                collectFlow(ExpiredCampaignState::isLoading) { isLoading ->
                    showLoading(isLoading)
                }
                collectFlow(ExpiredCampaignState::data) {
                    updateData(it)
                }
                collectFlow(ExpiredCampaignState::imageUrl) {
                    setBannerImage(it)
                }
        }
    }

    private fun updateData(data: ExpiredMessage?) {
        // A null message leaves the title and body as they are.
        data ?: return

        // The mapper supplies both title and body as string resource ids, which are resolved here
        // against the current configuration.
        val titleBar = getString(data.titleRes)
        setActionBarTitle(titleBar)

        binding.expiredTitleText.text = getString(data.messageRes)
    }

    override fun isBackEnabled(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback when the view is torn down; onViewCreated adds it again for the
        // next view.
        backPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeState()
        // Runs after the collectors are set up, so the loading flag that load sets is observed.
        viewModel.load()
        // Tied to viewLifecycleOwner, so the callback only intercepts back while the view's
        // lifecycle is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /** The older host's callback (ExpiredCampaignActivity implements it). */
    interface Listener {
        fun onCampaignClicked(campaignPk: Int)
    }

    companion object {
        /** For the older host activity: the expired type goes in as the argument the view model reads. */
        @JvmStatic
        fun newInstance(isProduct: Boolean): ExpiredCampaignFragment = ExpiredCampaignFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one ExpiredCampaignViewModel reads from SavedStateHandle;
                // without it, the view model throws on first use of the expired type.
                putSerializable("expired_type_arg", if (isProduct) ExpiredType.Product else ExpiredType.Campaign)
            }
        }
    }
}
