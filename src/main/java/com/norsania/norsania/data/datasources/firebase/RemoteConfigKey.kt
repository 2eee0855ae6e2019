package com.norsania.norsania.data.datasources.firebase

/**
 * The Remote Config keys FirebaseDataSource reads, one per flag or value it answers.
 */
enum class RemoteConfigKey(val key: String) {
    ENABLED_CHATBOT("enabled_chatbot"),
    MEDIA_PERSONALIZATION_CRITERIA("media_personalization_criteria"),
    SORT_OPTIONS("sort_options"),
    LATEST_APP_UPDATE("latest_app_update"),
    ENABLED_PDP_PERSONALIZATION("enabled_pdp_personalization"),
    REQUIRED_PHONE("required_phone"),
    ENABLED_GOOGLE_LOGIN("enabled_google_login"),
    ENABLED_FACEBOOK_LOGIN("is_facebook_login_enabled"),
    MOSAIC_PERSONALIZATION_CRITERIA("mosaic_personalization_criteria")
}
