/*
 * Adds readInt, a module-internal shorthand that returns the AtomicInteger's current value through
 * get.
 */
package app.util

import java.util.concurrent.atomic.AtomicInteger

internal fun AtomicInteger.readInt() = this.get()
