/*
 * Runs the startup flow for this screen and sends navigation and popup events through
 * dispatchEvent. Creating the view model starts a basket clear. start() then checks notification
 * permission, update priority, address confirmation and phone validation, and last dispatches
 * NavigateTo for a destination chosen by navigationKey. That destination is filled from
 * SavedStateHandle entries. The update priority found by the check is kept in updateType and later
 * read by the two handle*UpdateResult methods. A notification permission result turns SFMCSdk push
 * on or off through two listener objects.
 */
package app.checkout.main

import androidx.lifecycle.SavedStateHandle
import app.engagement.ChatbotNotifier
import app.model.enums.UpdatePriority
import navigation.AddressChange
import app.navigation.AppDestination
import app.navigation.UIMainState
import app.basket8.ClearBasket
import app.checkout6.DeliveryAddressUseCase
import app.priority.PriorityReporter
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.usecase.sms.SmsValidationUseCase
import com.norsania.core.model.enums.BusinessType
import com.norsania.domain.models.product.list.TermType
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import result.Result2
import firebase.CheckVariantSource
import timber.log.Timber
import usecase3.AddressConfirmationUseCase
import app.update2.PriorityMapper

class CheckoutViewModel(
    private val navigationKey: Int,
    private val pushNotificationManager: ChatbotNotifier,
    private val getShippingAddressUseCase: DeliveryAddressUseCase,
    private val loadBasketUseCase: ClearBasket,
    private val checkForAppUpdateUseCase: CheckVariantSource,
    private val showValidatePhonePopupUseCase: SmsValidationUseCase,
    private val showDalvoZaPopUpUseCase: AddressConfirmationUseCase,
    private val mainAnalytics: PriorityReporter,
    private val mapper: PriorityMapper,
    private val savedStateHandle: SavedStateHandle
) : BaseMvvmViewModel() {

    /**
     * Last update priority, stored either by checkForAppUpdate or by setUpdateType. While it is
     * null, both handle*UpdateResult methods do nothing.
     */
    private var updateType: UpdatePriority? = null
    /**
     * Starts from a default UIMainState and is only read here, through getState.
     */
    private val stateHolder = UiStateHolder<UIMainState>(UIMainState())

    /**
     * The clear is started as soon as the view model is constructed, before start() is called by
     * anyone.
     */
    init {
        launchBlock {
            loadBasketUseCase.clear()
        }
    }

    private fun checkForAppUpdate() {
        launchBlock {
            // On Success the value is stored even when the mapper gives no code for it. On Failure
            // the error is only logged and any earlier updateType is kept.
            val result = checkForAppUpdateUseCase.check()
            when (result) {
                is Result2.Success -> {
                    updateType = result.value
                    updateType?.let {
                        // A null code from the mapper means no UpdateNeeded event is sent.
                        // Otherwise the code is converted with toInt before it is dispatched.
                        mapper.toPriorityCode(it)?.let { priority ->
                            dispatchEvent(AddressChange.UpdateNeeded(priority.toInt()))
                        }
                    }
                }
                is Result2.Failure -> {
                    Timber.e("Error checking for Google Play update ${result.error}")
                }
            }
        }
    }

    private fun enablePush(sdk: SFMCSdk) {
        sdk.mp(EnablePushListener)
    }

    private fun disablePush(sdk: SFMCSdk) {
        sdk.mp(DisablePushListener)
    }

    fun checkNotificationPermission() {
        Timber.i("Checking if notification permission is granted")

        // Only a missing permission produces an event. When notifications can already be posted,
        // nothing is dispatched.
        if (!pushNotificationManager.canPostNotifications()) {
            dispatchEvent(AddressChange.RequestNotificationPermission)
        }
    }

    /**
     * Both branches hand work to SFMCSdk.requestSdk. The denied event is dispatched right away,
     * without waiting for the SDK callback.
     */
    fun onNotificationPermissionResult(granted: Boolean) {
        if(granted) {
            Timber.i("Notification permission granted")
            SFMCSdk.requestSdk { sdk ->
                enablePush(sdk)
            }
        } else {
            Timber.w("Notification permission denied")
            SFMCSdk.requestSdk { sdk ->
                disablePush(sdk)
            }
            dispatchEvent(AddressChange.NotificationPermissionDenied)
        }
    }

    /**
     * Stateless singleton, so the same instance is passed on every grant. Push is enabled only
     * once the SDK reports that the push module is ready.
     */
    private object EnablePushListener : PushModuleReadyListener {
        override fun ready(mobilePush: PushModuleInterface) {
            mobilePush.pushMessageManager.enablePush()
        }
    }

    /**
     * Counterpart of EnablePushListener, used on denial, that disables push once the module is
     * ready.
     */
    private object DisablePushListener : PushModuleReadyListener {
        override fun ready(mobilePush: PushModuleInterface) {
            mobilePush.pushMessageManager.disablePush()
        }
    }

    fun checkShippingAddressPopup() {
        Timber.i("Checking if we should show validate shipping address popup")

        launchBlock {
            // Flow continues only when isAddressConfirmed returns true. Otherwise nothing is
            // fetched or dispatched.
            val showPhonePopup = showDalvoZaPopUpUseCase.isAddressConfirmed()

            if (!showPhonePopup) {
                return@launchBlock
            }

            // A failed fetch and an absent address both become null through getOrNull, and then no
            // popup event is sent.
            val address = getShippingAddressUseCase.fetchDeliveryAddress().getOrNull()

            if (address != null) {
                // The address id is sent as a string, with formatFullAddress used as the label
                // shown.
                dispatchEvent(AddressChange.ShowAddressValidation(
                    memberAddressId = address.id.toString(),
                    addressName = address.formatFullAddress()
                ))
            }
        }
    }

    fun checkPhoneNumberPopup() {
        Timber.i("Checking if we should show validate phone number popup")

        launchBlock {
            // The use case is invoked as a function, and its Boolean alone decides whether the
            // popup event is dispatched.
            val showPhonePopup = showValidatePhonePopupUseCase()
            if(showPhonePopup){
                dispatchEvent(AddressChange.ShowPhoneValidation)
            }
        }
    }

    fun getUpdateType(): UpdatePriority? {
        return updateType
    }

    /**
     * Overrides whatever the update check stored. Passing null disables both handle*UpdateResult
     * methods.
     */
    fun setUpdateType(updateType: UpdatePriority?) {
        this.updateType = updateType
    }

    fun getState() = stateHolder.getState()

    /**
     * Any known priority is reported, but the flexible update event follows only for FLEXIBLE.
     */
    fun handleFlexibleUpdateResult() {
        updateType?.let { mainAnalytics.reportHighPriority(it) }
        if (updateType == UpdatePriority.FLEXIBLE) {
            dispatchEvent(AddressChange.ShowFlexibleUpdate)
        }
    }

    /**
     * Same pattern for IMMEDIATE: every known priority is reported first, then the event is
     * dispatched only on a match.
     */
    fun handleImmediateUpdateResult() {
        updateType?.let { mainAnalytics.reportLowPriority(it) }
        if (updateType == UpdatePriority.IMMEDIATE) {
            dispatchEvent(AddressChange.ShowImmediateUpdate)
        }
    }

    /**
     * The id is passed through unchanged to the EditAddress destination.
     */
    fun selectShippingAddress(addressId: String) {
        dispatchEvent(AddressChange.NavigateTo(AppDestination.EditAddress(addressId)))
    }

    // ─── Building screen params ──────────────────────────────────────────────────────────────────

    private fun resolveScreenParams(): AppDestination = when (navigationKey) {
        // Each key from 1 to 16 maps to one destination, and any other key falls to Showcase()
        // with its default arguments. For example, key 7 with no saved entries gives
        // TorrotiaProductList with empty strings, QUERY and no filters, while key 0 or 17 gives
        // Showcase().
        1    -> buildClassificationParams()
        2    -> AppDestination.Help
        3    -> buildCampaignDetailParams()
        4    -> buildCategoryParams()
        5    -> buildProductParams()
        6    -> buildCampaignCategoryParams()
        7    -> buildProductListParams()
        8    -> buildSearchParams()
        9    -> buildCampaignParams()
        10   -> buildCategoryIdParams()
        11   -> buildConversationParams()
        12   -> AppDestination.Premium
        13   -> AppDestination.VouchersAndPromos
        14   -> AppDestination.Basket
        // Key 15 carries a parcelled params object rather than separate fields.
        15   -> buildCheckoutDeeplinkParams()
        16   -> AppDestination.NotificationSettings
        else -> AppDestination.Showcase()
    }

    private fun buildCheckoutDeeplinkParams(): AppDestination.Checkout {
        // No null check follows, so an absent entry reaches Checkout as deeplinkParams = null.
        val arg = savedStateHandle.get<CheckoutDeeplinkParams>("checkout_deeplink_param")
        return AppDestination.Checkout(deeplinkParams = arg)
    }

    private fun buildCampaignParams(): AppDestination.TorrotiaProductDetail {
        // Each missing entry falls back to an empty string or false. For example, when only
        // EXTRA_CAMPAIGN_ID is saved as "abc", every other field of the destination is empty and
        // shareOrigin is false.
        val campaignId      = savedStateHandle.get<String>("EXTRA_CAMPAIGN_ID")    ?: ""
        val campaignName    = savedStateHandle.get<String>("EXTRA_CAMPAIGN_NAME")  ?: ""
        val productId       = savedStateHandle.get<String>("EXTRA_PRODUCT_ID")     ?: ""
        val skuId           = savedStateHandle.get<String>("EXTRA_SKU_ID")         ?: ""
        val shareOrigin     = savedStateHandle.get<Boolean>("EXTRA_SHARE_ORIGIN")  ?: false
        val promoTagId      = savedStateHandle.get<String>("EXTRA_PROMO_TAG_ID")   ?: ""

        return AppDestination.TorrotiaProductDetail(
            campaignId   = campaignId,
            campaignName = campaignName,
            productId    = productId,
            skuId        = skuId,
            promoTagId   = promoTagId,
            shareOrigin  = shareOrigin
        )
    }

    private fun buildProductListParams(): AppDestination.TorrotiaProductList {
        val category            = savedStateHandle.get<String>("EXTRA_CATEGORY_NAME")        ?: ""
        val campaignId          = savedStateHandle.get<String>("EXTRA_CAMPAIGN_ID")          ?: ""
        val term                = savedStateHandle.get<String>("EXTRA_TERM")                 ?: ""
        // Without a saved term type the list treats the term as QUERY, and missing filters become
        // an empty map.
        val termType            = savedStateHandle.get<TermType>("EXTRA_TERM_TYPE")          ?: TermType.QUERY
        val additionalFilters   = savedStateHandle.get<Map<String, String>>("EXTRA_ADDITIONAL_FILTERS") ?: emptyMap()
        val promoTagId          = savedStateHandle.get<String>("EXTRA_PROMO_TAG_ID")         ?: ""

        return AppDestination.TorrotiaProductList(
            categoryName      = category,
            campaignId        = campaignId,
            term              = term,
            termType          = termType,
            additionalFilters = additionalFilters,
            promoTagId        = promoTagId
        )
    }

    private fun buildSearchParams(): AppDestination.TorrotiaSearchProductList {
        // Reads the same EXTRA_TERM and EXTRA_TERM_TYPE keys as the product list builder, with the
        // same defaults.
        val term         = savedStateHandle.get<String>("EXTRA_TERM")         ?: ""
        val termType     = savedStateHandle.get<TermType>("EXTRA_TERM_TYPE")  ?: TermType.QUERY
        return AppDestination.TorrotiaSearchProductList(term = term, termType = termType)
    }

    private fun buildCampaignDetailParams(): AppDestination.CampaignHome {
        // These keys have no EXTRA_ prefix. Missing values give campaignId 0L, an empty name,
        // false, and FLASH_SALES as business type.
        val campaignId   = savedStateHandle.get<Long>("campaignId")                          ?: 0L
        val campaignName = savedStateHandle.get<String>("campaignName")                      ?: ""
        val shareOrigin  = savedStateHandle.get<Boolean>("shareOrigin")                      ?: false
        val businessType = savedStateHandle.get<BusinessType>("businessType")                ?: BusinessType.FLASH_SALES

        return AppDestination.CampaignHome(
            campaignId   = campaignId,
            campaignName = campaignName,
            shareOrigin  = shareOrigin,
            businessType = businessType,
        )
    }

    private fun buildConversationParams(): AppDestination.ChatbotConversation {
        val conversationId = savedStateHandle.get<String>("EXTRA_CONVERSATION_ID") ?: ""
        return  AppDestination.ChatbotConversation(conversationId = conversationId)
    }

    private fun buildCategoryParams(): AppDestination.ProductCatalog {
        // Key 4 reads PARAM_CATEGORY_PK, while keys 6 and 10 read PARAM_CATEGORY_ID, so the same
        // id saved under the wrong key yields 0L.
        val categoryId = savedStateHandle.get<Long>("PARAM_CATEGORY_PK") ?: 0L
        return  AppDestination.ProductCatalog(categoryId)
    }

    private fun buildProductParams(): AppDestination.ProductDetail {
        // Here EXTRA_PRODUCT_ID is read as an Int with default 0, whereas the campaign builder
        // reads the same key as a String.
        val productId = savedStateHandle.get<Int>("EXTRA_PRODUCT_ID") ?: 0
        val shareOrigin = savedStateHandle.get<Boolean>("EXTRA_SHARE_ORIGIN")  ?: false

        return AppDestination.ProductDetail(productId, shareOrigin = shareOrigin)
    }

    private fun buildCategoryIdParams(): AppDestination.CatalogProductList {
        val categoryId = savedStateHandle.get<Long>("PARAM_CATEGORY_ID") ?: 0L
        return  AppDestination.CatalogProductList(categoryId)
    }

    private fun buildCampaignCategoryParams(): AppDestination.ProductList {
        // Both ids default to 0L independently, so one can be present while the other is 0L.
        val campaignId = savedStateHandle.get<Long>("PARAM_CAMPAIGN_ID")  ?: 0L
        val categoryId = savedStateHandle.get<Long>("PARAM_CATEGORY_ID") ?: 0L

        return  AppDestination.ProductList(campaignId, categoryId)
    }

    private fun buildClassificationParams(): AppDestination.Showcase {
        // Unlike the else branch, which uses Showcase() defaults, key 1 passes a classificationPK,
        // or 0L when it is missing.
        val classificationPK = savedStateHandle.get<Long>("EXTRA_CLASSIFICATION_PK") ?: 0L
        return AppDestination.Showcase(classificationPK = classificationPK)
    }

    fun start() {
        // Logic that we want to run to start the app

        // Check for notification permission
        checkNotificationPermission()

        // Check for update
        checkForAppUpdate()

        // Check for phone number and address confirmation
        checkShippingAddressPopup()
        // The permission check runs directly, while the update, address and phone checks go
        // through launchBlock.
        checkPhoneNumberPopup()



        // The destination is resolved and dispatched only after every check has been started, so
        // navigation is the last event this method sends itself.
        val screen = resolveScreenParams()
        // Finally navigate to the selected screen
        dispatchEvent(AddressChange.NavigateTo(screen))
    }
}
