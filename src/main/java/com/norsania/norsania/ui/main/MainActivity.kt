package com.norsania.norsania.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityMainBinding
import app.checkout.main.CheckoutViewModel
import app.navigation.AppDestination
import app.navigation.UIMainState
import app.validatephone.PhoneValidationDialog
import chat.session.ChatBotDelegate
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import com.norsania.domain.models.product.list.TermType
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import events.UiEvent
import kotlinx.coroutines.launch
import navigation.AddressChange
import java.io.Serializable
import javax.inject.Inject
import toolbar.ToolbarMode

/**
 * The app's shell: the bottom bar over the NavHostFragment of the main graph. Its view model
 * decides, from the navigation key of the intent (see FACTORY), which screen to open first, and
 * asks for the start-up popups (notification permission, phone and address validation).
 */
class MainActivity : HiltMainActivity() {

    /** Injected by the activity component; opens the chat of a chatbot conversation link. */
    @Inject
    lateinit var chatBotDelegate: ChatBotDelegate

    override val viewModel: CheckoutViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    private val binding: ActivityMainBinding get() = getBinding() as ActivityMainBinding

    /** The action bar carries the basket (its count) unless the screen in front turns it off (ActionBarFragment). */
    override val actionBarMode: ToolbarMode
        get() = toolbarModeOverride ?: ToolbarMode.ACTIONBAR_WITH_CART

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    private val notificationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.onNotificationPermissionResult(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpBottomBar()
        observeState()
        // A restored activity keeps its back stack; only a fresh start navigates to the screen
        // of its intent.
        if (savedInstanceState == null) {
            viewModel.start()
        }
    }

    /** The action bar's arrow goes back as the back button does. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onUnhandledEvent(event: UiEvent) {
        when (event) {
            is AddressChange.NavigateTo -> navigateTo(event.destination)
            AddressChange.RequestNotificationPermission ->
                notificationPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
            AddressChange.ShowPhoneValidation ->
                PhoneValidationDialog().show(supportFragmentManager, PhoneValidationDialog.tag)
            is AddressChange.ShowAddressValidation -> showAddressValidation(event)
            else -> Unit
        }
    }

    fun setBottomBarVisible(visible: Boolean) {
        binding.bottomBar.isVisible = visible
    }

    /** Shows or hides the search tab (the older showcase and campaign screens ask for it). */
    fun setSearchItemVisible(visible: Boolean) {
        binding.bottomBar.menu.findItem(R.id.searchfyFragment)?.isVisible = visible
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getState().collect { state ->
                    (state as? UIMainState)?.let { showBottomMenu(it.bottomMenu) }
                }
            }
        }
    }

    private fun showBottomMenu(menuRes: Int) {
        val bottomBar = binding.bottomBar
        bottomBar.menu.clear()
        bottomBar.inflateMenu(menuRes)
        navController.currentDestination?.let { bottomBar.menu.findItem(it.id)?.isChecked = true }
    }

    /**
     * Each menu item id is the id of its tab root in the graph: choosing a tab shows that root
     * (keeping the state of the tab left), and the tab of the screen shown stays checked.
     */
    private fun setUpBottomBar() {
        binding.bottomBar.setOnItemSelectedListener { item -> selectTab(item.itemId) }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomBar.menu.findItem(destination.id)?.isChecked = true
        }
    }

    private fun selectTab(tabId: Int): Boolean {
        val controller = navController
        if (controller.currentDestination?.id == tabId) return true
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(controller.graph.startDestinationId, inclusive = false, saveState = true)
            .build()
        return runCatching { controller.navigate(tabId, null, options) }.isSuccess
    }

    /** Opens the tab the destination starts from, then follows its directions, if any. */
    private fun navigateTo(destination: AppDestination) {
        selectTab(destination.sourceFragmentId)
        destination.directions?.let { navController.navigate(it) }
        if (destination is AppDestination.ChatbotConversation) {
            chatBotDelegate.openChat()
        }
    }

    private fun showAddressValidation(event: AddressChange.ShowAddressValidation) {
        AlertDialog.Builder(this)
            .setTitle(R.string.main_address_validation_title)
            .setMessage(event.addressName)
            .setPositiveButton(R.string.main_address_validation_confirm, null)
            .setNegativeButton(R.string.main_address_validation_change) { _, _ ->
                viewModel.selectShippingAddress(event.memberAddressId)
            }
            .show()
    }

    /**
     * The intents that open the main screen. Each one carries a navigation key (read by the view
     * model, see CheckoutViewModel.resolveScreenParams) and the extras of that screen.
     */
    companion object FACTORY {
        const val NAVIGATION_KEY = "EXTRA_NAVIGATION_KEY"

        private fun intent(context: Context, key: Int) =
            Intent(context, MainActivity::class.java).putExtra(NAVIGATION_KEY, key)

        /** The home tab. */
        @JvmStatic
        fun createIntent(context: Context): Intent = intent(context, 0)

        fun createMainIntent(context: Context): Intent = intent(context, 0)

        fun createClassificationIntent(context: Context, categoryId: Long): Intent =
            intent(context, 1).putExtra("EXTRA_CLASSIFICATION_PK", categoryId)

        /** The help screen (key 2). */
        fun createCartIntent(context: Context): Intent = intent(context, 2)

        fun createBusinessCampaignIntent(
            context: Context,
            campaignId: Long,
            campaignName: String,
            shareOrigin: Boolean,
            businessType: BusinessType,
        ): Intent = intent(context, 3)
            .putExtra("campaignId", campaignId)
            .putExtra("campaignName", campaignName)
            .putExtra("shareOrigin", shareOrigin)
            .putExtra("businessType", businessType)

        fun createCategoryPkIntent(context: Context, categoryId: Long): Intent =
            intent(context, 4).putExtra("PARAM_CATEGORY_PK", categoryId)

        fun createProductDetailIntent(context: Context, productId: Int, shareOrigin: Boolean): Intent =
            intent(context, 5)
                .putExtra("EXTRA_PRODUCT_ID", productId)
                .putExtra("EXTRA_SHARE_ORIGIN", shareOrigin)

        fun createCampaignCategoryIntent(context: Context, campaignId: Long, categoryId: Long): Intent =
            intent(context, 6)
                .putExtra("PARAM_CAMPAIGN_ID", campaignId)
                .putExtra("PARAM_CATEGORY_ID", categoryId)

        fun createCampaignIntent(
            context: Context,
            campaignId: String,
            campaignName: String,
            term: String,
            termType: TermType,
            promoTagId: String,
            additionalFilters: Map<*, *>,
        ): Intent = intent(context, 7)
            .putExtra("EXTRA_CAMPAIGN_NAME", campaignName)
            .putExtra("EXTRA_CAMPAIGN_ID", campaignId)
            .putExtra("EXTRA_TERM", term)
            .putExtra("EXTRA_TERM_TYPE", termType)
            .putExtra("EXTRA_ADDITIONAL_FILTERS", HashMap(additionalFilters) as Serializable)
            .putExtra("EXTRA_PROMO_TAG_ID", promoTagId)

        fun createTermSearchIntent(context: Context, term: String, termType: TermType): Intent =
            intent(context, 8)
                .putExtra("EXTRA_TERM", term)
                .putExtra("EXTRA_TERM_TYPE", termType)

        fun createProductIntent(context: Context, productId: String, skuId: String?, shareOrigin: Boolean): Intent =
            intent(context, 9)
                .putExtra("EXTRA_PRODUCT_ID", productId)
                .putExtra("EXTRA_SKU_ID", skuId)
                .putExtra("EXTRA_SHARE_ORIGIN", shareOrigin)

        fun createCategoryIntent(context: Context, categoryId: Long): Intent =
            intent(context, 10).putExtra("PARAM_CATEGORY_ID", categoryId)

        fun createConversationIntent(context: Context, conversationId: String): Intent =
            intent(context, 11).putExtra("EXTRA_CONVERSATION_ID", conversationId)

        fun createIntent(context: Context, conversationId: String): Intent =
            createConversationIntent(context, conversationId)

        /** The Premium screen (key 12). */
        fun createAccountIntent(context: Context): Intent = intent(context, 12)

        /** The vouchers and promotions screen (key 13). */
        fun createHelpIntent(context: Context): Intent = intent(context, 13)

        /** The basket (key 14). */
        fun createDefaultIntent(context: Context): Intent = intent(context, 14)

        fun createCheckoutIntent(context: Context, deeplinkParams: CheckoutDeeplinkParams?): Intent =
            intent(context, 15).putExtra("checkout_deeplink_param", deeplinkParams)

        /** The notification settings (key 16). */
        fun createSearchIntent(context: Context): Intent = intent(context, 16)

        // The older screens' entries (deep-link mappers, DeepLinkHandler, the MVP basket and
        // search), static for their Java callers, mapped onto the navigation keys above.

        /** The home of a showcase classification (key 1). */
        @JvmStatic
        fun createIntent(context: Context, classificationPk: Int): Intent =
            createClassificationIntent(context, classificationPk.toLong())

        /** The main screen as the app starts it (the home): the cart-countdown notice's entry. */
        @JvmStatic
        fun getStartIntent(context: Context): Intent = createMainIntent(context)

        /** The basket (key 14): BasketEventHandler.openBasket's entry from other activities. */
        @JvmStatic
        fun newIntent(context: Context): Intent = createDefaultIntent(context)

        /** The catalogue (market place): no key opens the catalogue tab by itself, so the home. */
        @JvmStatic
        fun createCatalogIntent(context: Context): Intent = createMainIntent(context)

        /** The sub-categories of a catalogue category (key 4); the title is not read by the screen. */
        @JvmStatic
        @JvmOverloads
        fun createProductCategoriesIntent(context: Context, categoryPk: Int, title: String? = null): Intent =
            createCategoryPkIntent(context, categoryPk.toLong())

        /** A campaign's home (key 3). */
        @JvmStatic
        fun createCampaignIntent(context: Context, campaignPk: Int): Intent =
            intent(context, 3).putExtra("campaignId", campaignPk.toLong())

        /** A campaign's home (key 3) under its name; the classification and image are not read by it. */
        @JvmStatic
        fun createCampaignIntent(
            context: Context,
            campaignPk: Int,
            classificationPk: Int,
            campaignName: String?,
            imageUrl: String?,
        ): Intent = createCampaignIntent(context, campaignPk).putExtra("campaignName", campaignName)
    }
}
