/*
 * Lambda-based observe helpers. Null values never reach block, and observeEvent passes along the
 * content from peekContent, skipping a null handler or null content.
 */
package com.norsania.norsania.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.norsania.norsania.ui.base.arch.Event
import com.norsania.norsania.ui.base.arch.EventHandler

fun <T> LiveData<T>.observe(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    observe(lifecycleOwner, Observer { it?.let { block(it) } })
}

fun <T : Event> LiveData<EventHandler<T>>.observeEvent(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    observe(lifecycleOwner, Observer { it?.peekContent()?.let { event -> block(event) } })
}
