/*
 * Computes a value once from the initializer and caches it, using double-checked locking.
 */
package app.lazy

class SynchronizedLazy(private var initializer: ((Any?) -> Any?)?) {

    // LayoutType marks a value that has not been computed yet
    @Volatile
    private var value: Any? = LayoutType

    fun resolve(param: Any?): Any? {
        val objectValue: Any? = LayoutType

        val localValue = value
        // Fast path: the @Volatile read lets a computed value return without locking.
        if (localValue !== objectValue) {
            return localValue
        }

        synchronized(this) {
            var resolvedValue = value
            if (resolvedValue === objectValue) {
                // Only the first resolve's param reaches the initializer; later params are
                // ignored.
                resolvedValue = initializer!!.invoke(param)
                value = resolvedValue
                initializer = null
            }
            return resolvedValue
        }
    }
}
