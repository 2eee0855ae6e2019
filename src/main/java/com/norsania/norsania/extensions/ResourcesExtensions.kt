package com.norsania.norsania.extensions

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.norsania.norsania.R

private const val STRING_IDENTIFIER_TYPE = "string"
private const val NORSANIA_BRAZIL_RESOURCES_PACKAGE = "com.norsania.br"

private const val TAG = "ResourcesExtensions"

fun ViewHolder.getString(@StringRes resId: Int, vararg formatArgs: Any): CharSequence =
    this.itemView.context.getString(resId, *formatArgs)

fun LinearLayout.getString(@StringRes resId: Int, vararg formatArgs: Any): CharSequence =
    this.context.getString(resId, *formatArgs)

fun ViewGroup.getString(resourceKey: String, vararg formatArgs: Any) =
    this.resources.getString(resourceKey, *formatArgs)

/**
 * Looks up a string resource by its key name, falling back to the key itself if it is missing.
 * @param resourceKey a resource string key.
 */
fun Context.getString(resourceKey: String, vararg formatArgs: Any) =
    this.resources.getString(resourceKey, *formatArgs)

fun Fragment.getString(resourceKey: String, vararg formatArgs: Any) =
    this.resources.getString(resourceKey, *formatArgs)

fun ViewHolder.getString(resourceKey: String, vararg formatArgs: Any) =
    this.itemView.resources.getString(resourceKey, *formatArgs)

fun Dialog.getString(@StringRes resId: Int, vararg formatArgs: Any): CharSequence =
    this.context.getString(resId, *formatArgs)

/**
 * Resolves the key by name in the fixed package, so a key missing there falls back to the key text
 * itself.
 */
private fun Resources.getString(resourceKey: String, vararg formatArgs: Any): CharSequence {
    return try {
        // getIdentifier returns 0 for an unknown key, and getString(0) throws NotFoundException,
        // which reaches the fallback below.
        val resourceId = getIdentifier(
            resourceKey,
            STRING_IDENTIFIER_TYPE,
            NORSANIA_BRAZIL_RESOURCES_PACKAGE
        )
        // If the format arguments do not match the string, the formatting exception propagates and
        // is not caught here.
        this.getString(resourceId, *formatArgs)
    } catch (nfe: Resources.NotFoundException) {
        Log.d(TAG, "String resource for key '$resourceKey' not found")
        nfe.printStackTrace()
        // Callers always get text back; a missing key shows up as the raw key in the UI.
        resourceKey
    }
}

/**
 * Get a string safetly from resources with a default value if it fails
 */
fun Resources.getStringSafely(resId: Int, default: String = ""): String =
    try {
        // Try to get the value normaly
        this.getString(resId)
    } catch (e: Resources.NotFoundException) {
        // Ignore the error and return default value
        default
    } catch (e: IndexOutOfBoundsException) {
        // Ignore the error and return default value
        default
    }

/**
 * Extension method for the Resources object that tells whether the app runs in mobile mode.
 */
fun Resources.isMobile() = getBoolean(R.bool.mobile_mode)

/**
 * Extension method for the Resources object that tells whether the app does not run in mobile mode.
 */
fun Resources.isTablet() = !isMobile()
