/*
 * Wraps a provider so the first value it returns is cached and then returned on every later call.
 * A volatile read lets calls after the first skip the lock, while the first caller does the real
 * work inside a synchronized block. Once the value is stored, the wrapped provider is dropped and
 * is not called again.
 */
package app.di6;

public final class ScopedSingleton implements javax.inject.Provider {
    /**
     * Sentinel distinct from null, so a null result can be cached and still be told apart from
     * "not yet computed".
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile javax.inject.Provider delegate;
    private volatile Object cachedInstance = UNINITIALIZED;

    private ScopedSingleton(javax.inject.Provider delegate) {
        this.delegate = delegate;
    }

    public static javax.inject.Provider wrap(javax.inject.Provider provider) {
        Preconditions.requireNonNullValue(provider);
        // An already wrapped provider is returned unchanged, avoiding a second layer of caching.
        return (provider instanceof ScopedSingleton) ? provider : new ScopedSingleton(provider);
    }

    /**
     * If the wrapped provider re-entered get() on the same thread, the inner call has already
     * stored a value; a different object from the outer call means two results for one scope, so
     * this throws.
     */
    private static Object reentrantCheck(Object previous, Object result) {
        if (previous != UNINITIALIZED && previous != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previous + " & " + result + ". This is likely due to a circular dependency.");
        }
        return result;
    }

    @Override
    public Object get() {
        Object result = this.cachedInstance;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock because another thread may have filled the cache
                // between the unlocked read and taking the lock.
                result = this.cachedInstance;
                if (result != UNINITIALIZED) {
                    return result;
                }

                result = this.delegate.get();
                this.cachedInstance = reentrantCheck(this.cachedInstance, result);
                // Releasing the reference lets the wrapped provider be garbage collected; later
                // calls take the cached path and never read it.
                this.delegate = null;
                return result;
            }
        }

        return result;
    }


}
