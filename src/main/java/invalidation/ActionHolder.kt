/*
 * Sealed wrapper around a no-argument callback, also used as an invalidation key.
 */
package invalidation

sealed class ActionHolder(val action: () -> Unit)
