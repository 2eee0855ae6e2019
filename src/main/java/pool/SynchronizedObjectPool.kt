/*
 * Serializes the parent's release and acquire on one private lock object, so the duplicate scan,
 * push and pop of different threads never interleave.
 */
package pool

internal class SynchronizedObjectPool(maxPoolSize: Int) : ObjectPool(maxPoolSize) {
    /** Lock guarding the pool operations. */
    private val lock: Any = Any()

    /**
     * From [Pool.release]
     */
    override fun release(instance: Any): Boolean {
        return synchronized(lock) {
            super.release(instance)
        }
    }

    /**
     * From [Pool.acquire]
     */
    override fun acquire(): Any? {
        return synchronized(lock) {
            super.acquire()
        }
    }
}
