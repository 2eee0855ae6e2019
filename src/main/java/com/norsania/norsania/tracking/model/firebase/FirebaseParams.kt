/*
 * Gathers the constant keys and values that build the parameters of Firebase events, split into
 * nested objects by role: Keys holds parameter names, and the other objects hold values to pair
 * with them. Every member is a const val, so each use is inlined into the calling code at compile
 * time, and a change reaches callers only when they are rebuilt. The CheckoutStep, ItemListType
 * and PaymentMethod objects are the allowed sets named by the annotation classes of the same
 * names, which Lint uses to reject other values. ScreenPath entries containing %s are format
 * templates whose placeholders the caller fills in order.
 */
package com.norsania.norsania.tracking.model.firebase

/**
 * Pieces of data that will be sent to Firebase as parameters of a certain event.
 * The [Keys] object holds all the keys used in any of the [Values]'s objects.
 */
@Suppress("DuplicatedCode")
object FirebaseParams {

    /** Any keys of a key-value pair sent to Firebase when reporting an event. */
    object Keys {
        const val URL = "wa_url"
        const val BASKET_ID = "wa_basketID"
        const val TIMESTAMP = "wa_timestamp"
        const val ENVIRONMENT = "wa_environment"
        const val RELEASE_VERSION = "wa_releaseVersion"
        const val PROVIDER = "wa_provider"
        const val MERCHANT_PLATFORM = "wa_merchantPlatform"
        const val ORDER_PK = "wa_orderPK"
        /**
         * Key casing is not uniform (wa_orderPK against wa_memberPk and wa_eventPk); each string
         * is the literal key, so changing its case produces a different parameter.
         */
        const val MEMBER_PK = "wa_memberPk"
        const val EVENT_PK = "wa_eventPk"
        const val CHANNEL = "wa_channel"
        const val MEDIUM = "wa_medium"
        const val CAMPAIGN = "wa_campaign"
        const val CAMPAIGN_PK = "wa_campaignPk"
        const val CATEGORY_PK = "wa_categoryPk"
        const val PRODUCT_PK = "wa_productPk"
        /**
         * Unlike the wa_-prefixed keys, items, interaction, the three event_ keys and
         * screenNameForGTM carry no prefix; renaming one reports its parameter under the new name.
         */
        const val ITEMS = "items"
        const val SCREEN_NAME = "wa_screenName"
        const val INTERACTION = "interaction"
        const val SCREEN_PATH = "wa_path"
        const val EVENT_CATEGORY = "event_category"
        const val EVENT_ACTION = "event_action"
        const val EVENT_LABEL = "event_label"
        const val CHECKOUT_EVENT_NAME = "wa_checkout"
        const val BUSINESS_UNIT = "wa_businessUnit"
        const val SOURCE = "wa_source"
        const val LOGIN_CONTEXT = "wa_loginContext"
        const val VERTICAL_CONTEXT = "wa_verticalContext"
        const val USER_CHANNELS = "wa_userChannels"
        const val SCREEN_NAME_FOR_GTM = "screenNameForGTM"
    }

    /** A list of constant values that will be sent to Firebase a the default value of something. */
    object Values {
        /**
         * Default campaign, source and medium values; the parentheses are part of the text.
         */
        const val UTM_CAMPAIGN = "(not set)"
        const val UTM_SOURCE = "(direct)"
        const val UTM_MEDIUM = "(none)"
        const val ANDROID = "Android"
        /**
         * Same text as ANDROID but a separate constant, so editing one leaves the other unchanged.
         */
        const val CHANNEL: String = "Android"
        const val OLD_PLATFORM = "PRV_1.0"
        const val MARKETPLACE_PLATFORM = "PRV_2.0"
        const val CLICK_ACTION: String = "click"
        const val PUBLIC = "public"
        const val PRIVATE = "private"
    }

    object Category {
        const val REGISTER_CATEGORY = "register"
        const val LOGIN_CATEGORY = "login"
        const val FACEBOOK_CATEGORY = "facebook"
        const val BANNER_HOME_CATEGORY = "BannerHome"
        const val BANNER_MKT_CATEGORY = "BannerMKT"
        const val CHECKOUT_CATEGORY = "checkout"
        const val EE_COMMERCE_EVENT_CATEGORY = "EEcommerce"
    }

    object Action {
        /**
         * Same text as Values.CLICK_ACTION; the two are independent constants.
         */
        const val CLICK_ACTION = "click"
        const val SUCCESS_ACTION = "success"
        const val ERROR_ACTION = "error"
        const val ADD_TO_CART_EVENT_ACTION = "addToCart"
        const val PURCHASE_EVENT_ACTION = "purchase"
        const val REMOVE_FROM_CART_EVENT_ACTION = "removeFromCart"
        const val PAYMENT_ERROR = "paymentError"
    }

    object Label {
        const val EMAIL_LOGIN_SUCCESS = "emailLoginSuccess"
        const val EMAIL_LOGIN_ERROR = "emailLoginError"
        const val EMAIL_REGISTER_SUCCESS = "emailRegisterSuccess"
        const val EMAIL_REGISTER_ERROR = "emailRegisterError"
        const val AUTO_LOGIN_ERROR = "autoLoginError"
        const val AUTO_LOGIN = "autoLoginSuccess"
        const val FACEBOOK_LOGIN_ERROR = "fbLoginError"
        const val FACEBOOK_LOGIN_SUCCESS = "fbLoginSuccess"
        const val FACEBOOK_ERROR = "fbError"
        const val FACEBOOK_CANCELED = "fbCanceled"
        const val FACEBOOK_START = "fbStart"
        const val FACEBOOK_REGISTER_ERROR = "fbRegisterError"
        const val FACEBOOK_REGISTER_SUCCESS = "fbRegisterSuccess"

        const val COLUMN_LABEL_CAROUSEL = "col_1"
        /**
         * Only this label ends without a number; joined with an index such as 3 it reads col_3,
         * the same shape as COLUMN_LABEL_CAROUSEL's col_1.
         */
        const val COLUMN_LABEL_OTHER = "col_"
        const val FACEBOOK_REGISTER = "fbRegister"
        const val EMAIL_REGISTER = "emailRegister"
        const val EMAIL_LOGIN = "emailLogin"
    }

    /**
     * Most paired screen names differ by a leading Legacy in the value, e.g. CATALOG_PDP_NAME is
     * LegacyCatalogPDP and CATALOG_PDP_NAME_MP is CatalogPDP; the MP marker sits at different
     * spots in the constant names, and the campaign PLP and PDP names carry neither.
     */
    object ScreenName {
        const val HOME_SCREEN_NAME = "Home"
        const val LOGIN_SCREEN_NAME = "Login"
        const val REGISTER_SCREEN_NAME = "Register"

        const val CAMPAIGN_HOME_SCREEN_NAME = "CampaignHome"
        const val EVENT_HOME_SCREEN_NAME = "EventHome"

        const val CATALOG_HOME_NAME = "LegacyCatalogHome"
        const val CATALOG_HOME_MP_NAME = "CatalogHome"

        const val CATALOG_CATEGORY_HOME_NAME = "LegacyCatalogCategoryHome"

        const val CATALOG_PLP_NAME = "LegacyCatalogPLP"
        const val CATALOG_PLP_NAME_MP = "CatalogPLP"
        const val CAMPAIGN_PLP_NAME = "PLP"
        const val EVENT_PLP_NAME_MP = "EventPLP"

        const val CATALOG_PDP_NAME = "LegacyCatalogPDP"
        const val CATALOG_PDP_NAME_MP = "CatalogPDP"
        const val CAMPAIGN_PDP_NAME = "PDP"
        const val EVENT_PDP_NAME_MP = "EventPDP"

        /**
         * Four virtual checkout screens, in the begin, personal, shipping, payment order also used
         * by CheckoutName and by the numbers 1 to 4 of CheckoutStep.
         */
        const val VIRTUAL_CHECKOUT_BEGIN_NAME = "VirtualCheckoutBegin"
        const val VIRTUAL_CHECKOUT_PERSONAL_NAME = "VirtualCheckoutPersonalInfo"
        const val VIRTUAL_CHECKOUT_SHIPPING_NAME = "VirtualCheckoutShippingInfo"
        const val VIRTUAL_CHECKOUT_PAYMENT_NAME = "VirtualCheckoutPaymentInfo"

        /**
         * Unlike the other legacy names, Legacy here follows Virtual rather than leading the
         * value.
         */
        const val VIRTUAL_LEGACY_CHECKOUT_BEGIN_NAME = "VirtualLegacyCheckoutBegin"
        const val VIRTUAL_LEGACY_CHECKOUT_PERSONAL_NAME = "VirtualLegacyCheckoutPersonalInfo"
        const val VIRTUAL_LEGACY_CHECKOUT_SHIPPING_NAME = "VirtualLegacyCheckoutShippingInfo"
        const val VIRTUAL_LEGACY_CHECKOUT_PAYMENT_NAME = "VirtualLegacyCheckoutPaymentInfo"

        const val TRANSACTION_NAME = "LegacyPurchaseConfirmation"
        const val TRANSACTION_MP_NAME = "PurchaseConfirmation"

        const val SEARCH_RESULTS_NAME = "SearchResults"
        const val SEARCH_SUGGESTIONS_NAME = "SearchSuggestions"

        const val BASKET_NAME = "LegacyCart"
        const val BASKET_NAME_MP = "Cart"

        const val CHECKOUT_PERSONAL_NAME = "LegacyCheckoutPersonal"
        const val CHECKOUT_PERSONAL_MP_NAME = "CheckoutPersonal"
        const val CHECKOUT_SHIPPING_NAME = "LegacyCheckoutShipping"
        const val CHECKOUT_SHIPPING_MP_NAME = "CheckoutShipping"
        const val CHECKOUT_PAYMENT_NAME = "LegacyCheckoutPayment"
        const val CHECKOUT_PAYMENT_MP_NAME = "CheckoutPayment"

        const val VERTICAL_NAME = "Vertical"
    }

    /**
     * Each %s is filled in order, e.g. String.format(CAMPAIGN_PDP_PATH, "12", "7", "99") gives
     * /campaign/12/category/7/product/99; passing fewer arguments than placeholders makes
     * String.format throw MissingFormatArgumentException.
     */
    object ScreenPath {
        const val HOME_PATH = "/"
        const val LOGIN_PATH = "/public/login"
        const val REGISTER_PATH = "/public/register"
        const val CAMPAIGN_HOME_PATH = "/campaign/%s"
        const val EVENT_HOME_PATH = "/event/%s"

        const val CATALOG_HOME_PATH = "/catalog/home"
        const val CATALOG_HOME_MP_PATH = "/catalog"

        const val CATALOG_PLP_PATH = "/catalog/shopwindow/category/%s"
        const val CATALOG_PLP_PATH_MP = "/catalog/category/%s"
        const val CATALOG_CATEGORY_HOME_PATH = "/catalog/campaign/%s"

        const val CAMPAIGN_PLP_PATH = "/campaign/%s/category/%s"
        const val EVENT_PLP_PATH_MP = "/event/%s/category/%s"

        const val CATALOG_PDP_PATH = "/catalog/shopwindow/category/%s/product/%s"
        const val CATALOG_PDP_PATH_MP = "/catalog/category/%s/product/%s"

        const val CAMPAIGN_PDP_PATH = "/campaign/%s/category/%s/product/%s"
        const val EVENT_PDP_PATH_MP = "/event/%s/category/%s/product/%s"

        /**
         * The argument lands after q= exactly as given, with no URL encoding by the template, so a
         * query of red shoes yields /search/results?q=red shoes.
         */
        const val SEARCH_RESULTS_PATH = "/search/results?q=%s"

        const val SEARCH_SUGGESTIONS_PATH = "/search/suggestions"

        /**
         * The MP variants of the basket, checkout and confirmation paths are the plain path with
         * /mp in front, e.g. /checkout/payment becomes /mp/checkout/payment.
         */
        const val BASKET_PATH = "/checkout/basket"
        const val BASKET_MP_PATH = "/mp/checkout/basket"

        const val CHECKOUT_PERSONAL_PATH = "/checkout/personal"
        const val CHECKOUT_PERSONAL_MP_PATH = "/mp/checkout/personal"
        const val CHECKOUT_SHIPPING_PATH = "/checkout/shipping"
        const val CHECKOUT_SHIPPING_MP_PATH = "/mp/checkout/shipping"
        const val CHECKOUT_PAYMENT_PATH = "/checkout/payment"
        const val CHECKOUT_PAYMENT_MP_PATH = "/mp/checkout/payment"

        /**
         * Virtual paths reuse the checkout segment names under a /vpv prefix.
         */
        const val VIRTUAL_CHECKOUT_BEGIN_PATH = "/vpv/checkout/basket"
        const val VIRTUAL_CHECKOUT_PERSONAL_PATH = "/vpv/checkout/personal"
        const val VIRTUAL_CHECKOUT_SHIPPING_PATH = "/vpv/checkout/shipping"
        const val VIRTUAL_CHECKOUT_PAYMENT_PATH = "/vpv/checkout/payment"

        const val TRANSACTION_PATH = "/checkout/confirmation/%s"
        const val TRANSACTION_PATH_MP = "/mp/checkout/confirmation/%s"

        const val VERTICAL_PATH = "/vertical/%s"
    }

    object ItemListType {
        const val BASKET = "basket"
        const val CATEGORY_PRODUCTS_LIST = "category products list"
        const val EVENT_PRODUCTS_LIST = "event products list"
        const val MOST_WANTED_PRODUCTS = "most wanted products"
        const val SEARCH_LIST = "search list"
        const val RELATED_PRODUCTS = "related products"
    }

    object CheckoutName {
        const val CHECKOUT_BEGIN = "checkoutBegin"
        const val CHECKOUT_PERSONAL_INFO = "checkoutPersonalInfo"
        const val CHECKOUT_SHIPPING_INFO = "checkoutShippingInfo"
        const val CHECKOUT_PAYMENT_INFO = "checkoutPaymentInfo"
    }

    object CheckoutStep {
        const val BASKET_CONFIRMATION: Long = 1
        const val PERSONAL_DATA: Long = 2
        const val SHIPPING_DATA: Long = 3
        const val PAYMENT_DATA: Long = 4
    }

    object PaymentMethod {
        const val CREDIT_DEBIT_CARD = "CreditDebitCards"
        const val PIX = "Pix"
        const val PAYPAL_DEBITO = "PayPalDebito"
        const val PAYPAL = "PayPal"
    }
}
