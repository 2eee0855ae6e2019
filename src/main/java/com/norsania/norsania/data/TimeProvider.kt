package com.norsania.norsania.data

/**
 * The data layer's source of the current time in milliseconds since the epoch (the older graph's
 * AppMemoryModule provides it; a type apart from com.norsania.norsania.app.TimeProvider).
 */
interface TimeProvider {
    fun now(): Long
}
