/*
 * Lists the section element kinds with their short codes and finds a kind by its code regardless
 * of letter case.
 */
package com.norsania.norsania.model.campaign

import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

enum class SectionElementType(val value: String) {
    BANNER("B"),
    CAMPAIGN("C"),
    SLIDER("S"),
    RELEVANT_BRANDS("RB"),
    TEXT("TXT");

    companion object {
        // Lookup by lower-cased value
        private val ENUM_MAP: Map<String, SectionElementType> = {
            val map = ConcurrentHashMap<String, SectionElementType>()
            values().forEach { map[it.value.lowercase(Locale.getDefault())] = it }
            Collections.unmodifiableMap(map)
        }()

        /**
         * Lower-cases the code the same way the map keys were built, so "rb" and "RB" both give
         * RELEVANT_BRANDS; an unknown code gives null.
         */
        operator fun get(name: String): SectionElementType? {
            return ENUM_MAP[name.lowercase(Locale.getDefault())]
        }
    }
}
