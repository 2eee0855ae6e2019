/*
 * Context helpers for reaching the application object, reading strings with a fallback, resolving
 * colors and loading the general font.
 */
package com.norsania.norsania.extensions

import android.content.Context
import android.graphics.Typeface

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.R
import com.norsania.norsania.app.NorsaniaApplication

val Context.app: NorsaniaApplication
    get() {
        // Throws ClassCastException if the application context is not a NorsaniaApplication.
        return (applicationContext as NorsaniaApplication)
    }

val RecyclerView.ViewHolder.context: Context get() = this.itemView.context

/**
 * Delegates to a Resources.getStringSafely extension, passing the default through unchanged.
 */
fun Context.getStringSafely(resId: Int, default: String = ""): String {
    return resources.getStringSafely(resId, default)
}

/**
 * ContextCompat.getColor resolves the resource against this context's theme and returns a packed
 * ARGB Int.
 */
fun Context.color(@ColorRes colorResId: Int) = ContextCompat.getColor(this, colorResId)

/**
 * A getter with no backing field, so every read calls ResourcesCompat.getFont again and nothing
 * caches the Typeface here.
 */
val Context.appGeneralFont: Typeface?
    get() {
        return ResourcesCompat.getFont(this, R.font.font_family_general)
    }
