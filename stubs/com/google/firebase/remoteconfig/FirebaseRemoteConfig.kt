// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// only the members the app calls. Values live in memory (a test puts its own in `values`);
// nothing is fetched from anywhere.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    /** The values getBoolean/getString answer; keys not set answer false / "". */
    val values = mutableMapOf<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        return Tasks.forResult(null)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> {
        return Tasks.forResult(null)
    }

    fun activate(): Task<Boolean> = Tasks.forResult(true)

    fun fetchAndActivate(): Task<Boolean> {
        return Tasks.forResult(true)
    }

    fun getBoolean(key: String): Boolean = values[key].toBoolean()

    fun getString(key: String): String = values[key].orEmpty()

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
