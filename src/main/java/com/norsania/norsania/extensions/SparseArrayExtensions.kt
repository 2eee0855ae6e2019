/*
 * Wraps SparseArray reads and writes in a lock on the array itself.
 */
package com.norsania.norsania.extensions

import android.util.SparseArray

/**
 * Missing keys yield null.
 */
fun <E> SparseArray<E>.synchronizedGet(key: Int): E? =
    synchronized(this) {
        get(key, null)
    }

fun <E> SparseArray<E>.synchronizedPut(key: Int, value: E) =
    synchronized(this) {
        put(key, value)
    }
