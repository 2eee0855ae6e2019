// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// only the members the app calls. Values live in memory (a test puts its own in `values`), over
// the defaults the app hands to setDefaultsAsync (its defaults XML); nothing is fetched from anywhere.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    /** The values getBoolean/getString answer; keys not set answer their default, else false / "". */
    val values = mutableMapOf<String, String>()

    private val defaults = mutableMapOf<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        return Tasks.forResult(null)
    }

    /** Reads the defaults XML (a defaultsMap of key/value entries) from the app's resources, as the SDK does. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        // the SDK reads it through its FirebaseApp's context; here the process's application
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        val xml = app.resources.getXml(resourceId)
        var tag = ""
        var key = ""
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            when (xml.eventType) {
                XmlPullParser.START_TAG -> tag = xml.name
                XmlPullParser.END_TAG -> tag = ""
                XmlPullParser.TEXT -> if (tag == "key") key = xml.text.trim() else if (tag == "value") defaults[key] = xml.text.trim()
            }
        }
        return Tasks.forResult(null)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> {
        return Tasks.forResult(null)
    }

    fun activate(): Task<Boolean> = Tasks.forResult(true)

    fun fetchAndActivate(): Task<Boolean> {
        return Tasks.forResult(true)
    }

    fun getBoolean(key: String): Boolean = (values[key] ?: defaults[key]).toBoolean()

    fun getString(key: String): String = (values[key] ?: defaults[key]).orEmpty()

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
