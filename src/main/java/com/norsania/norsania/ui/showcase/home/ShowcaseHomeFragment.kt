/*
 * Hosts the showcase home screen: a ViewPager2 of pages built from the view model's menu items,
 * linked to a TabLayout, plus a highlight banner and a support button. onViewCreated sets up the
 * views, starts collecting slices of ShowcaseViewModel state, registers a child fragment result
 * listener and only then calls loadAll. State drives the loading indicator, the tabs, the banner
 * and the selected page, while page swipes and tab taps report positions back to the view model.
 * One-off events and view events become HomeDirections navigation, external URLs, Torrotia URLs or
 * dialogs, and onResume/onPause toggle appSession visibility and may show a pending Marketing
 * Cloud in-app message.
 */
package com.norsania.norsania.ui.showcase.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.destination.DeeplinkTarget
import app.destination.Destination
import app.destination.NavigationTarget
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import model.Menu as MenuItem
import app.binding.FragmentShowcaseHomeBinding
import javax.inject.Inject
import com.norsania.norsania.ui.dialogs.DialogMgmGodSonFirstTime as MgmWelcomeDialog
import logging.Logger
import n10.ShowcasePagerAdapter
import app.cardform.FieldState
import o10.resetScroll
import navigation.Navigator
import app.ui3.collectWithLifecycle
import app.ui3.navigateSafe
import app.showcase.ViewEvent
import app.ui5.hide as gone
import app.ui5.show as visible
import v80.BaseMvvmFragment
import events.UiEvent
import v80.MvvmListener
import torrotia.TorrotiaDelegate

class ShowcaseHomeFragment :
    BaseMvvmFragment<FragmentShowcaseHomeBinding, ShowcaseViewModel, ShowcaseEvent>(),
    MvvmListener {
    /**
     * The getter defers reading homeViewModel, which is declared further down, until the base
     * class actually asks for it.
     */
    override val viewModel get() = homeViewModel

    @Inject
    lateinit var appSession: FieldState

    @Inject
    lateinit var torrotiaDelegate: TorrotiaDelegate

    /**
     * Only four ShowcaseEvent kinds are handled here; any other UiEvent that reaches this method
     * is ignored because the when has no else branch.
     */
    override fun onUnhandledEvent(event: UiEvent) {
        when (event) {
            is ShowcaseEvent.NavigateTo -> handleNavigation(event.navigation)
            is ShowcaseEvent.Back -> resetTabScroll()
            ShowcaseEvent.ShowMgmGodsonDialog -> showRegisteredDialog()
            is ShowcaseEvent.ShowRateAppDialog -> showRateDialog()
        }
    }

    /**
     * GoToPlayStore fills the rate_appStoreURL format string with this app's package name and
     * opens it with ACTION_VIEW; GoToSAC navigates only when its navigator is non-null.
     */
    private fun handleNavigation(navigation: NavigationEvent) {
        Logger.debug("handleNavigateTo: $navigation")
        when (navigation) {
            is NavigationEvent.GoToPlayStore ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            getString(
                                R.string.rate_appStoreURL,
                                requireActivity().packageName,
                            ),
                        ),
                    ),
                )

            is NavigationEvent.GoToSAC -> navigation.navigator?.let { navigateSafe(it) }
        }
    }

    override fun isActionBarHidden() = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Logger.debug("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        registerResultListener()
        // Loading starts last so the observers and the result listener are already in place when
        // the first state arrives.
        viewModel.loadAll()
    }

    private fun setupViews() {
        setupActionBar()
        setupPagerAndTabListeners()
        binding.actionButton.setOnClickListener {
            viewModel.openSupport()
        }
    }

    private fun setVerticalIndex(index: Int) {
        // Smooth-scrolls the pager; a resulting page change also reaches onPageSelected, which
        // reports the position back to the view model.
        binding.viewPager.setCurrentItem(index, true)
    }

    /**
     * Kept so the previous mediator can be detached before a new adapter replaces the old one.
     */
    private var tabMediator: TabLayoutMediator? = null

    private fun setMenuItems(menuItems: List<MenuItem>) {
        tabMediator?.detach()
        binding.viewPager.adapter = ShowcasePagerAdapter(menuItems, this)
        // Tab titles are read from the view model's current state rather than the menuItems
        // argument, so position n shows state.value.menuItems[n].name.
        tabMediator = TabLayoutMediator(binding.tablayoutActivityShowcase, binding.viewPager) { tab, pos ->
            tab.text = viewModel.state.value.menuItems[pos].name
        }.also { it.attach() }
    }

    /**
     * An empty message hides the banner. Otherwise the text is replaced, minus one trailing
     * newline, and the slide-in animation runs only when the banner goes from hidden to visible; a
     * new message on an already visible banner just swaps the text.
     */
    private fun setHighlightMessage(message: String) {
        if (message.isEmpty()) {
            binding.escaparateHighLightDataTextView.gone()
        } else {
            binding.escaparateHighLightDataTextView.text = message.removeSuffix("\n")
            if (binding.escaparateHighLightDataTextView.visibility == View.VISIBLE) return
            val slideIn = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_top)
            binding.escaparateHighLightDataTextView.visible()
            binding.escaparateHighLightDataTextView.startAnimation(slideIn)
        }
    }

    /**
     * Campaign links open the campaign home as MARKETPLACE, Torrotia URLs go to the delegate, and
     * any other target type does nothing.
     */
    private fun handleDeeplink(deeplink: DeeplinkTarget) {
        when (deeplink) {
            is DeeplinkTarget.Campaign ->
                navigateToCampaign(
                    deeplink.campaignId,
                    deeplink.campaignName,
                    BusinessType.MARKETPLACE,
                )

            is DeeplinkTarget.TorrotiaUrl ->
                openTorrotia(deeplink.url)

            else -> {}
        }
    }

    /**
     * Campaign destinations open with an empty name as FLASH_SALES; DirectUrl goes to the device
     * browser with a web view fallback, TravelCampaign always opens the in-app web view, and
     * Vertical switches the selected classification through the view model. Unlisted destinations
     * are ignored.
     */
    private fun handleDeeplinkType(deeplink: Destination) {
        when (deeplink) {
            is Destination.Campaign -> {
                navigateToCampaign(deeplink.campaignId, "", BusinessType.FLASH_SALES)
            }

            is Destination.DirectUrl -> {
                openExternalUrl(deeplink.url)
            }

            is Destination.TravelCampaign -> {
                openWebView(deeplink.url)
            }

            Destination.InviteMgm ->
                openSectionOne()

            Destination.MyAccount ->
                openSectionTwo()

            Destination.Premium ->
                openSectionThree()

            is Destination.Vertical -> {
                selectClassification(deeplink.classificationId)
            }

            else -> {}
        }
    }

    /**
     * Dispatches by NavigationTarget subtype; a target that is neither a DeeplinkTarget nor a
     * Destination is ignored.
     */
    private fun handleDeeplinkEvent(deeplink: NavigationTarget) {
        when (deeplink) {
            is DeeplinkTarget -> {
                handleDeeplink(deeplink)
            }

            is Destination -> {
                handleDeeplinkType(deeplink)
            }
        }
    }

    private fun openWebView(url: String) {
        navigateSafe(HomeDirections.toWebView(url))
    }

    private fun openTorrotia(url: String) {
        torrotiaDelegate.openUrl(url)
    }

    private fun navigateToCampaign(
        campaignId: Long,
        campaignName: String,
        businessType: BusinessType,
    ) {
        navigateSafe(
            HomeDirections.toCampaignHome(campaignId, campaignName, businessType = businessType),
        )
    }

    private fun handleCampaignEvent(event: ViewEvent.NavigateToPreviewCampaign) {
        navigateSafe(HomeDirections.toPreviewCampaign(event.campaignId, event.campaignName))
    }

    private fun openSectionOne() {
        navigateSafe(HomeDirections.toMgm())
    }

    private fun openSectionTwo() {
        navigateSafe(HomeDirections.toPersonalInfo())
    }

    private fun openSectionThree() {
        navigateSafe(HomeDirections.toPremium())
    }

    /**
     * Fragment-scoped view model, created by the viewModels delegate on first access.
     */
    private val homeViewModel by viewModels<ShowcaseViewModel>()

    private fun observeViewModel() {
        val flow = viewModel.state
        flow.collectFlow({ it.isLoading }, ::showLoading)
        // Menu items use collectWithLifecycle with the view lifecycle at CREATED instead of
        // collectFlow, so the pager adapter can be rebuilt while the view exists but is not yet
        // started.
        flow.collectWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.CREATED,
            { it.menuItems },
            ::setMenuItems,
        )
        flow.collectFlow({ it.highlight }, ::setHighlightMessage)
        flow.collectFlow({ it.verticalIndex }, ::setVerticalIndex)
    }

    /**
     * Any exception from Navigator.openUrl falls back to showing the same URL in the in-app web
     * view.
     */
    private fun openExternalUrl(url: String) {
        try {
            Navigator.openUrl(requireContext(), Uri.parse(url))
        } catch (e: Exception) {
            Logger.warn("Default browser not found in device, opening $url in fallback Webview.")
            navigateSafe(HomeDirections.toWebView(url))
        }
    }

    override val bindingInflater: (LayoutInflater) -> FragmentShowcaseHomeBinding = FragmentShowcaseHomeBinding::inflate

    override fun onViewEvent(event: ViewEvent) {
        // Logs the current navigation destination before acting on the event.
        Logger.debug(findNavController().currentDestination.toString())
        when (event) {
            is ViewEvent.NavigateToCampaign -> navigateToCampaign(
                event.campaignId,
                event.campaignName,
                event.businessType,
            )

            is ViewEvent.NavigateToDeeplink -> handleDeeplinkEvent(event.deeplink)

            is ViewEvent.NavigateToPreviewCampaign -> handleCampaignEvent(event)
        }
    }

    private fun selectClassification(classificationId: Long) {
        viewModel.onSwitchToVertical(classificationId)
    }

    /**
     * Shows the welcome dialog after the user has registered.
     * */
    private fun showRegisteredDialog() {
        // Shown on the parent fragment manager through a new transaction, using the dialog's own
        // tag.
        MgmWelcomeDialog
            .newInstance(
                getString(R.string.mgm_justregistered_title),
                getString(R.string.mgm_justregistered_text),
                getString(R.string.mgm_indulgeyourself_cta),
            ).let { dialog -> dialog.show(parentFragmentManager.beginTransaction(), dialog.tag) }
    }

    private fun showRateDialog() {
        // Accepting asks the view model to open the store rating; cancelling marks the app as
        // rated.
        showMessageDialog(
            titleId = R.string.rate_title,
            messageText = R.string.rate_message,
            acceptTitle = R.string.rate_rateIt,
            cancelTitle = R.string.rate_cancel,
            onAcceptClick = { viewModel.rateAppInStore() },
            onCancelClick = { viewModel.markAppRated() },
        )
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause so the session reflects that this screen is no longer in the
        // foreground.
        appSession.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        appSession.isVisible = true
        // Runs after the visible flag is set, so a pending hint can be shown each time the screen
        // returns to the foreground.
        requestInAppMessage()
    }

    /**
     * Requesting in-app message from Salesforce Marketing Cloud.
     */
    private fun requestInAppMessage() {
        // Does nothing without a pending hint. The hint is cleared only inside the module-ready
        // callback after showMessage, so resuming again before that callback runs requests it
        // again.
        appSession.hint?.let { hintType ->
            SFMCSdk.requestSdk { sdk ->
                sdk.mp(
                    PushModuleReadyListener { module ->
                        module.inAppMessageManager.showMessage(hintType)
                        appSession.hint = null
                    },
                )
            }
        }
    }

    private fun resetTabScroll() = binding.tablayoutActivityShowcase.resetScroll()

    /**
     * Hides the up arrow, clears title and subtitle, and sets the logo as icon only when that
     * drawable resolves.
     */
    private fun setupActionBar() {
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            title = null
            subtitle = null
            ContextCompat
                .getDrawable(requireContext(), R.drawable.ic_logo_wrapper)
                ?.let { setIcon(it) }
        }
    }

    /**
     * Listens on the child fragment manager with this fragment as lifecycle owner. A non-empty
     * bundle's classification_id is passed to onSwitchToVertical; Bundle.getLong returns 0 if that
     * key is missing from a non-empty bundle.
     */
    private fun registerResultListener() {
        childFragmentManager.setFragmentResultListener(
            "SWITCH_VERTICAL_RESULT",
            this,
        ) { requestKey, bundle ->
            if ("SWITCH_VERTICAL_RESULT" == requestKey) {
                if (!bundle.isEmpty) {
                    val segmentId =
                        bundle.getLong(
                            "classification_id",
                        )
                    viewModel.onSwitchToVertical(segmentId)
                }
            }
        }
    }

    private fun setupPagerAndTabListeners() {
        // Keeps one page on each side of the current page alive off screen.
        binding.viewPager.setOffscreenPageLimit(1)
        // Two input paths: a swipe reports through onVerticalPositionChanged, while a tab tap
        // reports through onVerticalScrolled; reselecting or unselecting a tab is ignored.
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    Logger.debug("onPageSelected: $position")
                    viewModel.onVerticalPositionChanged(position)
                }
            },
        )
        binding.tablayoutActivityShowcase.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) = Unit

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabSelected(tab: TabLayout.Tab) {
                    Logger.debug("onTabSelected: $tab")
                    viewModel.onVerticalScrolled(tab.position)
                }
            },
        )
    }

    companion object
}
