/*
 * Wraps a mutable map and forwards every map operation to it through delegation.
 */
package com.norsania.norsania.data.cache

class MapCache<K, V>(
    map: MutableMap<K, V>
) : MutableMap<K, V> by map
