package app.ads

import android.content.Context
import android.util.Log

object AdServicesLoader {
    // Ad services classes may be missing at runtime; a missing class yields null instead of a crash.
    fun invokeSafely(
        context: Context,
        tag: String,
        manager: (Context) -> Any?
    ): Any? =
        try {
            manager(context)
        } catch (e: NoClassDefFoundError) {
            // Logs and returns null only for a missing class; other errors from manager still
            // propagate.
            Log.d(
                tag,
                "Unable to find adservices code, check manifest for uses-library tag, versionS=" + AdServicesInfo.version()
            )
            null
        }
}
