package com.norsania.norsania.manager

import com.norsania.norsania.app.TimeProvider

import java.util.concurrent.TimeUnit

/**
 * Class to get a fast cache of a resource.
 * Use it like you usually use other cache.
 * The advantage of this class is the storage of only one time and if it is ready it will can make it
 * invalidate immediately, so it is ideal when a reponse cannot be cached more than X seconds or it might not
 * be correct
 */
internal class FastCache<T>(value: Long, unit: TimeUnit, timeProvider: TimeProvider ) {
    /**
     * Lifetime in milliseconds, converted once from the constructor's value and unit.
     */
    private val time: Long
    private val timeProvider: TimeProvider
    private var value: T? = null
    /**
     * Zero means nothing is saved; clear() resets to it so get() treats the entry as expired.
     */
    private var savedTime: Long = 0
    /**
     * Constructor of our class

     * @param value Time to save data 
     * *
     * @param unit  Units of time
     */
    init {
        this.time = unit.toMillis(value)
        this.timeProvider = timeProvider
    }

    /**
     * Save the object to be return on the time time specified
     *
     * @param t object to save
     */
    fun save(t: T) {
        this.savedTime = timeProvider.now()
        this.value = t
    }

    /**
     * Get the object if it is still alive in cache

     * @return object not ready yet or has been recovered
     */
    fun get(): T? {
        // Expires strictly after the window, so with a time of 5000 and a save at 1000, get() at
        // 6000 still returns the value and at 6001 returns null.
        if (timeProvider.now() > savedTime + time) {
            // Expiry clears the value, so later calls return null even if the clock goes
            // backwards.
            this.value = null
        }

        return this.value
    }

    /**
     * Clear cached values
     */
    fun clear() {
        this.savedTime = 0
        this.value = null
    }
}
