// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// only the members the app calls. A fetch activates the remote side's values (what its console holds):
// the data file remote-config.json beside the backend stand-in's data (-Dnorsania.backend.data, else
// stubs/backend/data). A test puts its own in `values`, over those and the defaults the app hands to
// setDefaultsAsync (its defaults XML).
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.File

class FirebaseRemoteConfig private constructor() {

    /** The values getBoolean/getString answer; keys not set answer the remote side's, else their default, else false / "". */
    val values = mutableMapOf<String, String>()

    private val remote = java.util.concurrent.ConcurrentHashMap<String, String>()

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

    fun activate(): Task<Boolean> {
        val file = File(System.getProperty("norsania.backend.data", "stubs/backend/data"), "remote-config.json")
        val console = if (file.exists()) JSONObject(file.readText()) else JSONObject()
        console.keys().forEach { remote[it] = console.getString(it) }
        return Tasks.forResult(true)
    }

    fun fetchAndActivate(): Task<Boolean> = activate()

    fun getBoolean(key: String): Boolean = (values[key] ?: remote[key] ?: defaults[key]).toBoolean()

    fun getString(key: String): String = (values[key] ?: remote[key] ?: defaults[key]).orEmpty()

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
