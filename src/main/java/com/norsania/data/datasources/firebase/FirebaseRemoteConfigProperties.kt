/*
 * Maps each feature flag to the Remote Config key string that FirebaseDataSource reads.
 */
package com.norsania.data.datasources.firebase

enum class FirebaseRemoteConfigProperties(val key: String) {
    ENABLED_FACEBOOK_LOGIN("is_facebook_login_enabled"),
    ENABLED_3DS("is_3ds_enabled"),
    ENABLED_RECOMMENDATIONS("is_recommendations_enabled")
}
