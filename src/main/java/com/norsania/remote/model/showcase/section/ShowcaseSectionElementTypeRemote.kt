package com.norsania.remote.model.showcase.section

import androidx.annotation.Keep

@Keep
enum class ShowcaseSectionElementTypeRemote (val value: String) {

    /**
     * value is the serialized code that fromValue looks up; parcels use the constant name instead.
     */
    BANNER("B"),
    CAMPAIGN("C"),
    SLIDER("S"),
    TEXT("TXT");

    companion object {
        /**
         * Values must stay unique, since associateBy keeps only the last constant for a repeated
         * key.
         */
        private val map = ShowcaseSectionElementTypeRemote.values().associateBy(ShowcaseSectionElementTypeRemote::value)

        // Looks up the type by its serialized value, null when unknown
        fun fromValue(value: String) = map[value]
    }
}
