/*
 * Turns the app's analytics event objects into Firebase Analytics events. Each visitor entry point
 * picks a private builder by the event's type. The builder starts from the session bundle that
 * eventComposer supplies and adds the event's own keys, then the bundle is printed through Logger2
 * and sent to FirebaseAnalytics. updateUserInformation, resetUser and the CustomMosaicEvent branch
 * set the Firebase user id and user properties, which stay in place for later events.
 * CampaignStore.products carries checkout items between events: beginCheckout fills it,
 * addShippingInfo reads it and purchase clears it.
 */
package analytics3

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.CheckoutEvent
import app.analytics2.CustomMosaicEvent
import app.analytics2.EcommerceAddToCart
import app.analytics2.EcommerceEvent
import app.analytics2.EcommercePurchase
import app.analytics2.EcommerceRemoveFromCart
import app.analytics2.EcommerceViewCart
import app.analytics2.EcommerceViewProduct
import app.analytics2.EcommerceViewProductList
import app.analytics2.EcommerceViewSearchResults
import app.analytics2.EmailRegistration
import app.analytics2.ExceptionEvent
import app.analytics2.FacebookRegistration
import app.analytics2.GoogleRegistration
import app.analytics2.LogoutEvent
import app.analytics2.MediaAdsEvent
import app.analytics2.MemberAccountEvent
import app.analytics2.MemberEvent
import app.analytics2.MemberProfileEvent
import app.analytics2.MemberSessionEvent
import app.analytics2.ScreenViewTorroTiaSearch
import app.analytics2.ScreenViewCampaignHome
import app.analytics2.ScreenViewCampaignPdp
import app.analytics2.ScreenViewCampaignPlp
import app.analytics2.ScreenViewCatalogCategoryHome
import app.analytics2.ScreenViewCatalogHome
import app.analytics2.ScreenViewCatalogPDP
import app.analytics2.ScreenViewCatalogPLP
import app.analytics2.ScreenViewEvent
import app.analytics2.ScreenViewExplore
import app.analytics2.ScreenViewHome
import app.analytics2.ScreenViewLogin
import app.analytics2.ScreenViewPremium
import app.analytics2.ScreenViewSignUp
import app.analytics2.ScreenViewStartSignUp
import app.analytics2.ScreenViewVertical
import app.analytics2.SearchResultsEvent
import app.analytics2.ShareProductEvent
import app.analytics2.ShowcaseScrollSection
import app.analytics2.ScreenViewStartFacebookLogin
import app.analytics2.ScreenViewStartGoogleLogin
import app.analytics2.ScreenViewStartLogin
import app.analytics2.UserInformation
import app.analytics2.VideoProgressEvent
import logging.Logger2
import app.session.UserSessionTracker
import app.tracking4.AnalyticsListener
import app.tracking4.TrackingBundleBuilder
import parser.BooleanFormatter
import app.visitor.ConfigVisitor
import app.visitor.ItemVisitor
import app.visitor.NodeVisitor
import app.visitor.QueryVisitor
import app.visitor.TextVisitor
import campaign.store.CampaignStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.norsania.core.model.enums.BusinessType

/**
 * Implements five visitor interfaces plus AnalyticsListener, so one instance receives every event
 * kind. eventComposer supplies the shared session bundle and the per-product bundles, and
 * firebaseAnalytics is the only sink.
 */
class AnalyticsTracker(
    private val eventComposer: TrackingBundleBuilder,
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsListener, NodeVisitor, ConfigVisitor, QueryVisitor,
    ItemVisitor, TextVisitor {

    init {
        // Runs once per instance, before any event is logged, so these two user properties are
        // already set when the first event is sent.
        firebaseAnalytics.setUserProperty("wa_releaseVersion", "5.3.0")
        firebaseAnalytics.setUserProperty("wa_ga4", "1")
    }

    /**
     * Prints every key of the bundle with its value and runtime class, for debugging only. It does
     * not change the bundle.
     */
    private fun logParameters(bundle: Bundle) {
        Logger2.apply {
            log("########### Analytics Parameters ###########")
            log("### Platform: FIREBASE")
            // Each key prints a separator line first. A key whose value is null prints only that
            // separator, with no KEY, VALUE or TYPE lines.
            for (key in bundle.keySet()) {
                log("####################################")
                val value = bundle[key]
                if(value != null) {
                    log("### KEY: $key")
                    log("### VALUE: $value")
                    log("### TYPE: ${value.javaClass.name}")
                }
            }
            log("####################################")
        }
    }

    private fun sendItems(items: List<Bundle>) {
        // Replaces the shared list rather than appending to it. addShippingInfo later reads this
        // list, and purchase resets it to empty.
        CampaignStore.products = items
    }

    /**
     * Sends add_payment_info with the checkout items mapped through eventComposer. payment_type
     * and wa_paymentType both carry the same paymentOption value.
     */
    private fun addPaymentInfo(event: CheckoutEvent.AddPaymentInfo) {
        logEventHeader(FirebaseAnalytics.Event.ADD_PAYMENT_INFO)
        val items = event.items.map { eventComposer.buildProductBundle(it) }
        val eventParameters = eventComposer.buildSessionBundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(items))
            // Takes the wall-clock time in epoch milliseconds at the moment the bundle is built
            // and stores it as a string. Every event builder in this class fills wa_timestamp the
            // same way.
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString("wa_screenName", event.name)
            putString("wa_path", event.path)
            putString("wa_loginContext", event.accessLevel)
            putString("wa_paymentType", event.paymentOption)
            putString("payment_type", event.paymentOption)
            putString("event_category", event.category)
            // event_action is written only when the event has one. event_label, by contrast, is
            // written unconditionally here.
            event.action?.let {
                putString("event_action", it)
            }
            putString("event_label", event.label)
            // The checkout step goes in as a Long, so readers of this key must expect a long and
            // not a string.
            putLong("checkout_step", event.step)
            // businessChannel maps the event's BusinessType to the code string stored under
            // wa_type.
            putString("wa_type", businessChannel(event.type))
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, eventParameters)
    }

    /**
     * Sends the custom event name add_personal_info, with no items list. Apart from the name, it
     * carries the same checkout keys as the other steps.
     */
    private fun addPersonalInfo(event: CheckoutEvent.AddPersonalInfo) {
        logEventHeader("add_personal_info")
        val eventParameters = eventComposer.buildSessionBundle().apply {
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString("wa_screenName", event.name)
            putString("wa_path", event.path)
            putString("wa_loginContext", event.accessLevel)
            putString("event_category", event.category)
            event.action?.let {
                putString("event_action", it)
            }
            putString("event_label", event.label)
            putLong("checkout_step", event.step)
            putString("wa_type", businessChannel(event.type))
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent("add_personal_info", eventParameters)
    }

    private fun addShippingInfo(event: CheckoutEvent.AddShippingInfo) {
        logEventHeader(FirebaseAnalytics.Event.ADD_SHIPPING_INFO)
        val eventParameters = eventComposer.buildSessionBundle().apply {
            // Items come from the CampaignStore list filled by beginCheckout, not from the event
            // itself. filterIsInstance keeps only the Bundle entries of that list.
            val shippingItems = CampaignStore.products.filterIsInstance<Bundle>()
            // When the store is empty, no items key is added at all. This happens if no
            // begin_checkout came first, or if a purchase has already cleared the store.
            if(shippingItems.isNotEmpty())
                putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(shippingItems))
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString("wa_screenName", event.name)
            putString("wa_path", event.path)
            putString("wa_loginContext", event.accessLevel)
            putString("event_category", event.category)
            event.action?.let {
                putString("event_action", it)
            }
            putString("event_label", event.label)
            putLong("checkout_step", event.step)
            putString("wa_type", businessChannel(event.type))
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, eventParameters)
    }

    /**
     * Sends add_to_cart for a single product wrapped in a one-element items list. Campaign and
     * product ids, the basket id and optional seller data are added as flat keys beside it.
     */
    private fun addToCart(event: EcommerceAddToCart) {
        logEventHeader(FirebaseAnalytics.Event.ADD_TO_CART)
        val items = arrayListOf(eventComposer.buildProductBundle(event.product))
        val eventParameters = eventComposer.buildSessionBundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString("wa_screenName", event.screenName)
            putString("event_category", event.category)
            putString("wa_campaignPk", event.product.campaignId)
            event.action?.let {
                putString("event_action", it)
            }
            event.label?.let {
                putString("event_label", it)
            }
            putString("wa_productPk", event.product.productId)
            putString("wa_basketID", event.basketId)
            putString("wa_type", businessChannel(event.type))
            // The seller id and seller name are both added only when a seller is present, so they
            // appear together or not at all.
            event.seller?.let {
                putString("wa_seller", it.sellerId)
                putString("wa_sellerName", it.sellerName)
            }
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, eventParameters)
    }

    /**
     * Builds the item bundles once. The same list is stored for later checkout steps and sent in
     * this event.
     */
    private fun beginCheckout(event: CheckoutEvent.BeginCheckout) {
        logEventHeader(FirebaseAnalytics.Event.BEGIN_CHECKOUT)
        val items = event.items.map { eventComposer.buildProductBundle(it) }
        // Must run before add_shipping_info, which reads this stored list to build its own items.
        sendItems(items)
        val eventParameters = eventComposer.buildSessionBundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(items))
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString("wa_screenName", event.name)
            putString("wa_path", event.path)
            putString("event_category", event.category)
            event.action?.let {
                putString("event_action", it)
            }
            putString("event_label", event.label)
            putString("wa_basketID", event.basketId)
            putLong("checkout_step", event.step)
            putString("wa_type", businessChannel(event.type))
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, eventParameters)
    }

    /**
     * Sends purchase with revenue, shipping, currency and transaction id, using the standard
     * Firebase parameter keys where they exist.
     */
    private fun purchase(event: EcommercePurchase) {
        // Clears the stored checkout items first. An add_shipping_info that arrives after this
        // without a new begin_checkout carries no items.
        sendEmptyItems()
        logEventHeader(FirebaseAnalytics.Event.PURCHASE)
        val items = event.items.map { eventComposer.buildProductBundle(it) }
        val eventParameters = eventComposer.buildSessionBundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(items))
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString("wa_screenName", event.name)
            // The path is the page path with the transaction id appended. For example, a pagePath
            // of "/order/" and a transactionId of "123" give "/order/123".
            putString("wa_path", event.pagePath + event.transactionId)
            putDouble(FirebaseAnalytics.Param.VALUE, event.revenue)
            putDouble(FirebaseAnalytics.Param.SHIPPING, event.shipping)
            // Tax is always sent as the integer 0, whatever the event holds.
            putInt(FirebaseAnalytics.Param.TAX, 0)
            putString(FirebaseAnalytics.Param.CURRENCY, event.currency)
            putString("wa_orderPK", event.transactionId)
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, event.transactionId)
            putString("event_category", event.category)
            event.action?.let {
                putString("event_action", it)
            }
            event.label?.let {
                putString("event_label", it)
            }
            putString("wa_basketID", event.basketId)
            putString("wa_type", businessChannel(event.type))
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, eventParameters)
    }

    /**
     * Mirrors addToCart key for key, but sends remove_from_cart.
     */
    private fun removeFromCart(event: EcommerceRemoveFromCart) {
        logEventHeader(FirebaseAnalytics.Event.REMOVE_FROM_CART)
        val items = arrayListOf(eventComposer.buildProductBundle(event.product))
        val eventParameters = eventComposer.buildSessionBundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString("wa_screenName", event.screenName)
            putString("event_category", event.category)
            putString("wa_campaignPk", event.product.campaignId)
            event.action?.let {
                putString("event_action", it)
            }
            event.label?.let {
                putString("event_label", it)
            }
            putString("wa_productPk", event.product.productId)
            putString("wa_basketID", event.basketId)
            putString("wa_type", businessChannel(event.type))
            event.seller?.let {
                putString("wa_seller", it.sellerId)
                putString("wa_sellerName", it.sellerName)
            }
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, eventParameters)
    }

    /**
     * Sends view_cart with every product in the cart. The screen name is written twice: once under
     * the standard Firebase key and once under wa_screenName.
     */
    private fun viewCart(event: EcommerceViewCart) {
        logEventHeader(FirebaseAnalytics.Event.VIEW_CART)
        val items = event.products.map { eventComposer.buildProductBundle(it) }
        val eventParameters = eventComposer.buildSessionBundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(items))
            putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
            putString("wa_screenName", event.screenName)
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString("wa_basketID", event.basketId)
            putString("event_category", event.category)
            event.action?.let {
                putString("event_action", it)
            }
            event.label?.let {
                putString("event_label", it)
            }
            putString("wa_type", businessChannel(event.type))
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_CART, eventParameters)
    }

    /**
     * Sends view_item for one product. Unlike the cart events, action and label are written even
     * when null.
     */
    private fun viewItem(event: EcommerceViewProduct) {
        logEventHeader(FirebaseAnalytics.Event.VIEW_ITEM)
        val items = arrayListOf(eventComposer.buildProductBundle(event.product))
        val eventParameters = eventComposer.buildSessionBundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString("event_category", event.category)
            putString("event_action", event.action)
            putString("event_label", event.label)
            putString("wa_screenName", event.screenName)
            putString("wa_path", event.pagePath)
            putString("wa_type", businessChannel(event.type))
            event.seller?.let {
                putString("wa_seller", it.sellerId)
                putString("wa_sellerName", it.sellerName)
            }
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, eventParameters)
    }

    /**
     * Sends view_item_list for the given products, with the list name under the standard Firebase
     * key.
     */
    private fun viewItemList(event: EcommerceViewProductList) {
        logEventHeader(FirebaseAnalytics.Event.VIEW_ITEM_LIST)
        val items = event.products.map { eventComposer.buildProductBundle(it) }
        val eventParameters = eventComposer.buildSessionBundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(items))
            putString("wa_screenName", event.screenName)
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, event.productsListName)
            putString("event_category", event.category)
            event.action?.let {
                putString("event_action", it)
            }
            event.label?.let {
                putString("event_label", it)
            }
            putString("wa_type", businessChannel(event.type))
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, eventParameters)
    }

    private fun viewSearchResults(event: EcommerceViewSearchResults) {
        // Search results are sent under the same view_item_list event name as plain product lists.
        // They differ only by the added search term key.
        logEventHeader(FirebaseAnalytics.Event.VIEW_ITEM_LIST)
        val items = event.products.map { eventComposer.buildProductBundle(it) }
        val eventParameters = eventComposer.buildSessionBundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(items))
            putString("wa_screenName", event.screenName)
            putString("wa_timestamp", java.time.Instant.now().toEpochMilli().toString())
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, event.productsListName)
            putString("event_category", event.category)
            event.action?.let {
                putString("event_action", it)
            }
            event.label?.let {
                putString("event_label", it)
            }
            putString("wa_type", businessChannel(event.type))
            putString(FirebaseAnalytics.Param.SEARCH_TERM, event.term)
        }
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, eventParameters)
    }

    /**
     * Stores the email in UserSessionTracker, then sets the Firebase user id and properties.
     * Because these are user-level values, they apply to every event logged after this call.
     */
    private fun updateUserInformation(event: UserInformation) {
        UserSessionTracker.Instance.setEmail(event.email)
        // Only a positive id counts as a member. For example, an id of 42 becomes "42", while an
        // id of 0, a negative id or a null id all give null.
        val memberPk = event.id?.takeIf { it > 0 }?.toString()

        if (memberPk != null) {
            Logger2.info("Setting user ID in Firebase Analytics. MemberPk: $memberPk")
            firebaseAnalytics.setUserId(memberPk)
            firebaseAnalytics.setUserProperty("wa_memberPk", memberPk)
        } else {
            Logger2.w("Received UserInformation event with a null or zero memberId")
            // This branch clears only the user id; it leaves any earlier wa_memberPk property
            // untouched.
            firebaseAnalytics.setUserId(null)
        }

        // The channels are joined with commas, so a list of "a" and "b" becomes "a,b". An empty
        // list becomes an empty string.
        firebaseAnalytics.setUserProperty("wa_userChannels", event.channels.joinToString(","))
        // The premium flag goes through BooleanFormatter and is then stored as a string property.
        firebaseAnalytics.setUserProperty("wa_premium", BooleanFormatter.format(event.isPremium).toString())
    }

    // Business type code sent as wa_type
    private fun businessChannel(type: BusinessType) = when (type) {
        // The when is used as an expression with no else branch, so adding a value to BusinessType
        // will not compile until it is mapped here.
        BusinessType.FLASH_SALES -> "1P"
        BusinessType.MARKETPLACE -> "3P"
        BusinessType.UNKNOWN -> ""
    }

    /**
     * Runs on LogoutEvent. Passing null to setUserId and setUserProperty removes these values in
     * Firebase, so events after logout are no longer tied to the member.
     */
    private fun resetUser() {
        UserSessionTracker.Instance.setEmail("")

        firebaseAnalytics.setUserId(null)
        firebaseAnalytics.setUserProperty("wa_memberPk", null)
        firebaseAnalytics.setUserProperty("wa_userChannels", null)
        firebaseAnalytics.setUserProperty("wa_premium", null)
    }

    /**
     * Used for the login and sign-up screens. It sends category, action and label only when
     * present, and is the only screen bundle that carries them.
     */
    private fun baseScreenBundle(event: ScreenViewEvent)= eventComposer.buildSessionBundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
        putString("wa_screenName", event.screenName)
        putString("wa_loginContext", event.visibility)
        event.category?.let { putString("event_category", it) }
        event.action?.let { putString("event_action", it) }
        event.label?.let { putString("event_label", it) }
        putString("wa_type", businessChannel(event.businessType))
    }

    /**
     * Unlike most screen bundles, this one has no standard screen name key, only wa_screenName.
     */
    private fun pathScreenBundle(event: ScreenViewTorroTiaSearch) = eventComposer.buildSessionBundle().apply {
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_type", businessChannel(event.businessType))
    }

    /**
     * The campaign id is converted with toString, so wa_campaignPk is always a string, whatever
     * type campaignId has.
     */
    private fun campaignScreenBundle(event: ScreenViewCampaignHome) = eventComposer.buildSessionBundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_campaignPk", event.campaignId.toString())
        putString("wa_type", businessChannel(event.businessType))
        putString("wa_isFavorite", BooleanFormatter.format(event.isFavorite).toString())
    }

    /**
     * Campaign, category and product ids are passed through as they are, with no conversion.
     */
    private fun productScreenBundle(event: ScreenViewCampaignPdp) = eventComposer.buildSessionBundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_campaignPk", event.campaignId)
        putString("wa_categoryPk", event.categoryId)
        putString("wa_productPk", event.productId)
        putString("wa_type", businessChannel(event.businessType))
    }

    /**
     * Both ids are converted with toString before being stored.
     */
    private fun campaignCategoryScreenBundle(event: ScreenViewCampaignPlp) = eventComposer.buildSessionBundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_campaignPk", event.campaignId.toString())
        putString("wa_categoryPk", event.categoryId.toString())
        putString("wa_type", businessChannel(event.businessType))
    }

    /**
     * Carries only the category id beyond the common screen keys.
     */
    private fun categoryScreenBundle(event: ScreenViewCatalogCategoryHome) = eventComposer.buildSessionBundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_categoryPk", event.categoryPk)
        putString("wa_type", businessChannel(event.businessType))
    }

    /**
     * Carries only the common screen keys: the two screen names, path, login context and wa_type.
     */
    private fun simpleScreenBundle(event: ScreenViewCatalogHome) = eventComposer.buildSessionBundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_type", businessChannel(event.businessType))
    }

    /**
     * Sends category, product and campaign ids together for a catalog product page.
     */
    private fun categoryProductScreenBundle(event: ScreenViewCatalogPDP) = eventComposer.buildSessionBundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_categoryPk", event.categoryId)
        putString("wa_productPk", event.productId)
        putString("wa_campaignPk", event.campaignId)
        putString("wa_type", businessChannel(event.businessType))
    }

    private fun categoryCampaignScreenBundle(event: ScreenViewCatalogPLP) = eventComposer.buildSessionBundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_categoryPk", event.categoryId)
        // wa_campaignPk is sent with a fixed empty value rather than taken from the event.
        putString("wa_campaignPk", "")
        putString("wa_type", businessChannel(event.businessType))
    }

    /**
     * Like navigationScreenBundle, it has no standard screen name key.
     */
    private fun screenOnlyBundle(event: ScreenViewExplore) = eventComposer.buildSessionBundle().apply {
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_type", businessChannel(event.businessType))
    }

    /**
     * Home and vertical screens share the same keys, but this one leaves out the standard screen
     * name key that mosaicScreenBundle includes.
     */
    private fun verticalScreenBundle(event: ScreenViewHome) = eventComposer.buildSessionBundle().apply {
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_verticalContext", event.classificationPK)
        putString("wa_type", businessChannel(event.businessType))
        putString("wa_mosaicVariant", event.mosaicCriteria)
    }

    /**
     * Its keys match screenOnlyBundle exactly.
     */
    private fun navigationScreenBundle(event: ScreenViewPremium) = eventComposer.buildSessionBundle().apply {
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_type", businessChannel(event.businessType))
    }

    /**
     * Adds the vertical context and the mosaic variant on top of the common screen keys.
     */
    private fun mosaicScreenBundle(event: ScreenViewVertical) = eventComposer.buildSessionBundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
        putString("wa_screenName", event.screenName)
        putString("wa_path", event.pagePath)
        putString("wa_loginContext", event.visibility)
        putString("wa_verticalContext", event.classificationPK)
        putString("wa_type", businessChannel(event.businessType))
        putString("wa_mosaicVariant", event.mosaicCriteria)
    }

    /**
     * Shared base for generic events sent by visitItem. The event's subcategory, not its category,
     * goes under event_category, because the category becomes the event name.
     */
    private fun baseEventBundle(event: AnalyticsEvent) = eventComposer.buildSessionBundle().apply {
        event.subcategory?.let { putString("event_category", it) }
        event.action?.let { putString("event_action", it) }
        event.label?.let { putString("event_label", it) }
        putString("wa_loginContext", event.visibility)
        // The optional value field is stored as wa_path.
        event.value?.let { putString("wa_path", it) }
        putString("wa_type", businessChannel(event.businessType))
    }
    /**
     * Sets category, action and label unconditionally; the event name itself is chosen by
     * visitConfig.
     */
    private fun exceptionBundle(exception: ExceptionEvent) = eventComposer.buildSessionBundle().apply {
        putString("event_category", exception.category)
        putString("event_action", exception.action)
        putString("event_label", exception.label)
        putString("wa_type", businessChannel(exception.type))
    }

    /**
     * Called only by purchase, to end the checkout's stored item list.
     */
    private fun sendEmptyItems() {
        CampaignStore.products = listOf()
    }

    /**
     * Adds type-specific keys to the bundle from baseEventBundle and returns that same bundle.
     * Event types not listed here pass through unchanged.
     */
    private fun addEventParameters(event: AnalyticsEvent, eventParameters: Bundle): Bundle {
        return eventParameters.apply {
            when (event) {
                // These events report the member id only when it is positive
                is GoogleRegistration,
                is FacebookRegistration,
                is EmailRegistration,
                    is MemberEvent, is MemberSessionEvent, is MemberAccountEvent, is MemberProfileEvent -> event.id?.takeIf { it > 0 }?.toString()
                        ?.let { putString("wa_memberPk", it) }
                is SearchResultsEvent -> putString(FirebaseAnalytics.Param.SEARCH_TERM, event.query)
                is ShowcaseScrollSection -> putInt("wa_categoryPk", event.categoryId)
                is ShareProductEvent -> putString("wa_productPk", event.productId)
                is MediaAdsEvent -> {
                    // Every value in this branch is written as a string, including the position
                    // and the formatted boolean.
                    putString("wa_fixedRecommendation", BooleanFormatter.format(event.isFixedRecommendation).toString())
                    putString("wa_position", event.position.toString())
                    putString("wa_screenName", event.screenName)
                    putString("wa_verticalContext", event.vertical)
                    // Writes wa_type again, after baseEventBundle already set it from the same
                    // event.
                    putString("wa_type", businessChannel(event.businessType))
                    putString("wa_mosaicSection", event.section)
                }
                is VideoProgressEvent -> {
                    putString("wa_progress", event.progress.toString())
                }
                is CustomMosaicEvent -> {
                    // Beyond this event's bundle, it also sets a user property, so the variant
                    // stays attached to all later events until it changes.
                    firebaseAnalytics.setUserProperty("wa_testVariant", event.testVariant)
                    putString("wa_mosaicVariant", event.testVariant)
                }
                else -> {}
            }
        }
    }

    /**
     * Prints a banner with the upper-cased event name, purely for debugging output.
     */
    private fun logEventHeader(eventName: String) {
        Logger2.apply {
            log("########### Analytics Event ########")
            log("### Platform: FIREBASE")
            log("### ${eventName.uppercase()}")
            log("####################################")
        }
    }

    /**
     * Sends the bundle straight to Firebase with no header or parameter printing. The size_bay
     * visits do their own printing before calling this.
     */
    fun logEvent(eventName: String, parameters: Bundle) {
        firebaseAnalytics.logEvent(eventName, parameters)
    }

    /**
     * Handles generic events. Side effects on the user identity run first, then the event is sent
     * under its category as the event name.
     */
    override fun visitItem(event: AnalyticsEvent) {
        when (event) {
            is UserInformation -> {
                updateUserInformation(event)
            }
            // LogoutEvent is matched by equality rather than by type, so the logout is still sent
            // as an event after the user has been reset.
            LogoutEvent -> resetUser()
            else -> {}
        }

        // Builds the common keys first, then the keys specific to the event type, all in one
        // bundle.
        val baseParameters = baseEventBundle(event)
        val finalParameters = addEventParameters(event, baseParameters)

        // Skips sending only when neither builder, nor the session bundle, produced any key.
        if (!finalParameters.isEmpty) {
            // A null category gives an empty event name here and in the logEvent call below.
            logEventHeader(event.category.orEmpty())
            logParameters(finalParameters)
            firebaseAnalytics.logEvent(event.category.orEmpty(), finalParameters)
        }
    }

    /**
     * Routes each e-commerce or checkout event to its builder. The checkout order matters only for
     * the stored items: beginCheckout, then addShippingInfo, then purchase.
     */
    override fun visitQuery(event: EcommerceEvent) {
        when (event) {
            is EcommerceViewProductList -> viewItemList(event)
            is EcommerceViewSearchResults -> viewSearchResults(event)
            is EcommerceViewProduct -> viewItem(event)
            is EcommerceViewCart -> viewCart(event)
            is EcommerceAddToCart -> addToCart(event)
            is EcommerceRemoveFromCart -> removeFromCart(event)
            is CheckoutEvent.BeginCheckout -> beginCheckout(event)
            is CheckoutEvent.AddPersonalInfo -> addPersonalInfo(event)
            is CheckoutEvent.AddShippingInfo -> addShippingInfo(event)
            is CheckoutEvent.AddPaymentInfo -> addPaymentInfo(event)
            is EcommercePurchase -> purchase(event)
        }
    }

    /**
     * The exception's own eventName is used both for the log header and for the Firebase event.
     */
    override fun visitConfig(exception: ExceptionEvent) {
        logEventHeader(exception.eventName)
        val eventParameters = exceptionBundle(exception)
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(exception.eventName, eventParameters)
    }

    /**
     * The bundle comes from AlroTraAnalytics.buildVfrEventBundle, and wa_type is always set from
     * FLASH_SALES. It is sent as size_bay, like visitCount and visitLabel.
     */
    override fun visitTitle(url: String) {
        logEventHeader("size_bay")
        val eventParameters = AlroTraAnalytics.buildVfrEventBundle(url).apply {
            putString("wa_type", businessChannel(BusinessType.FLASH_SALES))
        }
        logParameters(eventParameters)
        logEvent("size_bay", eventParameters)
    }

    /**
     * Chooses a bundle builder by the screen's runtime type and always sends the result as the
     * standard screen_view event.
     */
    override fun visitNode(screenView: ScreenViewEvent) {
        // This when is an expression with no else branch, so it compiles only while these cases
        // cover every ScreenViewEvent subtype.
        val eventParameters = when(screenView) {
            is ScreenViewHome -> {
                verticalScreenBundle(screenView)
            }
            is ScreenViewVertical -> {
                mosaicScreenBundle(screenView)
            }
            is ScreenViewCampaignHome -> {
                campaignScreenBundle(screenView)
            }
            is ScreenViewCampaignPdp -> {
                productScreenBundle(screenView)
            }
            is ScreenViewCampaignPlp -> {
                campaignCategoryScreenBundle(screenView)
            }
            is ScreenViewCatalogHome -> {
                simpleScreenBundle(screenView)
            }
            is ScreenViewCatalogCategoryHome -> {
                categoryScreenBundle(screenView)
            }
            is ScreenViewCatalogPDP -> {
                categoryProductScreenBundle(screenView)
            }
            is ScreenViewCatalogPLP -> {
                categoryCampaignScreenBundle(screenView)
            }
            is ScreenViewLogin,
            is ScreenViewSignUp,
            is ScreenViewStartLogin,
            is ScreenViewStartFacebookLogin,
            is ScreenViewStartSignUp,
            is ScreenViewStartGoogleLogin -> {
                baseScreenBundle(screenView)
            }
            is ScreenViewExplore -> {
                screenOnlyBundle(screenView)
            }
            is ScreenViewPremium -> {
                navigationScreenBundle(screenView)
            }
            is ScreenViewTorroTiaSearch -> {
                pathScreenBundle(screenView)
            }
        }
        // The header includes the screen name for readability; the Firebase event name itself
        // stays screen_view.
        logEventHeader("screen_view: ${screenView.screenName}")
        logParameters(eventParameters)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, eventParameters)
    }

    /**
     * Same flow as visitTitle, but the bundle comes from buildResultEventBundle with the given
     * count.
     */
    override fun visitCount(num: Int) {
        logEventHeader("size_bay")
        val eventParameters = AlroTraAnalytics.buildResultEventBundle(num).apply {
            putString("wa_type", businessChannel(BusinessType.FLASH_SALES))
        }
        logParameters(eventParameters)
        logEvent("size_bay", eventParameters)
    }

    /**
     * Same flow as visitTitle, but the bundle comes from buildChartEventBundle with the given url.
     */
    override fun visitLabel(url: String) {
        logEventHeader("size_bay")
        val eventParameters = AlroTraAnalytics.buildChartEventBundle(url).apply {
            putString("wa_type", businessChannel(BusinessType.FLASH_SALES))
        }
        logParameters(eventParameters)
        logEvent("size_bay", eventParameters)
    }
}
