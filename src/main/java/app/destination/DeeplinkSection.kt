package app.destination

/**
 * The `section` query parameter of the app's own deep links (scheme
 * R.string.NORSANIA_URI_SCHEME_HOST_DEEPLINK), read by StorefrontDeeplinkProcessor.
 */
enum class DeeplinkSection(val value: String) {
    INDEX("index"),
    BASKET("basket"),
    MY_ACCOUNT("myaccount"),
    PREMIUM("premium"),
    INVITE("invite"),
    NOTIFICATIONS_SETTINGS("requestPushNotificationPermission"),
    PRODUCT_FILTER("productFilter"),
    CHECKOUT("checkout"),
    EXTERNAL_URL("externalUrl"),
    DIRECT_URL("url"),
    CHATBOT("chatbot"),
}
