/*
 * Opens a URL, first through the intent built from d_2 and aimed at the package from c_2.d,
 * otherwise with a plain ACTION_VIEW intent. launchUrl falls back to launchWithDefaultBrowser both
 * when no package comes back and when any step throws. The fallback catches and logs its own
 * exceptions, so neither function lets an Exception reach the caller.
 */
package app.filehelpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.resources2.AttrIds
import java.net.URL
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import t.c_2
import t.d_2

private val logger = Logger.getLogger("CustomTab")

fun Context.launchUrl(url: URL): Unit? {
    return try {
        logger.log(Level.INFO, "Launching url in custom tab: ${url.toUri()}")
        // Called with an empty list; a null result skips the targeted launch entirely.
        val packageName = c_2.d(this, Collections.emptyList())
        val customTabsIntent = d_2.e_2()
            .p(true)
            .r(false)
            .k(true)
            .q(this, AttrIds.enterAnimation, 0)
            .h(this, 0, AttrIds.exitAnimation)
            .a()
        if (packageName != null) {
            customTabsIntent.a.setPackage(packageName)
            customTabsIntent.b(this, Uri.parse(url.toString()))
        } else {
            // if the package is not found we launch the default browser activity
            launchWithDefaultBrowser(this, url.toUri())
        }
    } catch (ex: Exception) {
        // Only the message is logged, then the plain view intent is tried with the same URL.
        logger.log(Level.WARNING, "Failed to launch customTab: ${ex.message}")
        launchWithDefaultBrowser(this, url.toUri())
    }
}

// Returns null when the context is not an activity and nothing was started
private fun launchWithDefaultBrowser(context: Context, uri: Uri): Unit? =
    try {
        logger.log(Level.INFO, "CustomTab not supported. Opening using default method")
        (context as? Activity)?.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (ex: Exception) {
        // The catch yields the Unit from log, so a failed start still returns non-null.
        logger.log(Level.WARNING, "Failed to launch default url activity: ${ex.message}")
    }

/**
 * Goes through the URL's string form, so Uri.parse sees the same text that launchUrl logs.
 */
private fun URL.toUri(): Uri = Uri.parse(this.toString())
