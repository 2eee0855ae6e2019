@file:JvmName("LifecycleUtils")

package com.norsania.norsania.extensions

import androidx.lifecycle.Lifecycle

/**
 * Ignore states DESTROYED and INITIALIZED
 */
fun Lifecycle.hasValidActiveState(): Boolean =
    currentState == Lifecycle.State.CREATED ||
            currentState == Lifecycle.State.STARTED ||
            currentState == Lifecycle.State.RESUMED
