// Stand-in for Firebase Remote Config's settings (not served here): the builder members the app calls.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    minimumFetchIntervalInSeconds: Long,
    fetchTimeoutInSeconds: Long,
) {
    class Builder {
        private var minimumFetchInterval = 43200L
        private var fetchTimeout = 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchInterval = seconds }

        fun setFetchTimeoutInSeconds(seconds: Long) = apply { fetchTimeout = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval, fetchTimeout)
    }
}
