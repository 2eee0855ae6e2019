/*
 * Declares the fixed set of remote configuration flags as singleton objects, each carrying its
 * lookup key string; FeatureFlagRepository passes these keys to its data source and reads most as
 * "1"-means-on booleans, one as a raw string and one as an integer.
 */
package app.settings

sealed class FeatureFlag(val key: String) {
    data object IsChatBotEnabled : FeatureFlag(key = "navigation.chatbot.enabled.android")
    data object IsMosaicTorrotiaNativeEnabled : FeatureFlag(key = "navigation.mosaic.torrotia.native.android.enabled")

    data object MosaicTorrotiaMinAppVersion : FeatureFlag(key = "navigation.mosaic.torrotia.native.app_version.android")

    data object IsSearchfyEnabled : FeatureFlag(key = "navigation.searchfy.enabled")

    data object IsGarlaLorEnabled : FeatureFlag(key = "navigation.favorites.android.enabled")

    data object IsChatbotJwtTokenEnabled : FeatureFlag(key = "navigation.chatbot.security.token.enabled")

    data object AdMobAdvertiseEnabled : FeatureFlag(key = "navigation.admob.android.enabled")

    data object AdobeTargetMBOXEnabled : FeatureFlag(key = "navigation.adobe_target.mobile_mbox.enabled")

}
