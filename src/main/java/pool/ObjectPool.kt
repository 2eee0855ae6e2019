/*
 * Fixed-capacity stack pool of arbitrary objects for androidx Pools. release pushes onto the top
 * of items and acquire pops from it, and size marks the filled prefix. It holds no lock itself;
 * SynchronizedObjectPool adds one.
 */
package pool

import androidx.core.util.Pools

internal open class ObjectPool(maxPoolSize: Int) : Pools.Pool<Any> {
    /** The pool elements. The first *size* ones are used. */
    private val items: Array<Any?> = arrayOfNulls<Any?>(
        if (maxPoolSize > 0) {
            maxPoolSize
        } else {
            throw IllegalArgumentException(
                "The max pool size must be > 0",
            )
        },
    )

    /** The number of items currently in this pool. */
    private var size = 0

    /**
     * Linear identity scan of the filled prefix, so each release costs O(size).
     */
    private fun contains(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }

        return false
    }

    /**
     * From [Pool.release]
     */
    override fun release(instance: Any): Boolean {
        // Releasing the same instance twice throws; when the pool is full, release returns false
        // without storing the instance.
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }

        val items = this.items

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        return false
    }

    /**
     * From [Pool.acquire]
     */
    override fun acquire(): Any? {
        val size = size

        return if (size > 0) {
            val index = size - 1
            val item = items[index] as Any

            // With size 3, acquire returns items[2], nulls that slot so the pool keeps no
            // reference to it, and leaves size at 2.
            items[index] = null
            this.size--

            item
        } else {
            null
        }
    }
}
