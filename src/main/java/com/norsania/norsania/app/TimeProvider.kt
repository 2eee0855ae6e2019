package com.norsania.norsania.app

/**
 * Source of the current time in milliseconds since the epoch; tests can bind a fixed one.
 */
fun interface TimeProvider {
    fun now(): Long
}
