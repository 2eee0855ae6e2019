/*
 * Lazy view lookups by id that call findViewById only on first access and without locking, so they
 * suit access from a single thread. The Activity and View versions throw if the id is missing,
 * while bindOptional and the Fragment version yield null instead.
 */
package com.norsania.norsania.extensions

import android.app.Activity
import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

fun <T : View> Activity.bind(@IdRes idRes: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    findViewById<T>(idRes)!!
}

fun <T : View> Activity.bindOptional(@IdRes idRes: Int): Lazy<T?> = lazy(LazyThreadSafetyMode.NONE) {
    findViewById<T?>(idRes)
}

/**
 * Because lazy caches its result, reading this before the fragment's view exists stores null for
 * good.
 */
fun <T : View> Fragment.bind(@IdRes idRes: Int): Lazy<T?> = lazy(LazyThreadSafetyMode.NONE) {
    view?.findViewById<T>(idRes)
}

fun <T : View> View.bind(@IdRes idRes: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    findViewById<T>(idRes)!!
}
