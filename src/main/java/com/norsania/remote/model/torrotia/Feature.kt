package com.norsania.remote.model.torrotia

import androidx.annotation.Keep

import nm.c_2

/**
 * Kept from renaming; enabled defaults to false, so the feature stays off unless explicitly
 * enabled.
 */
@Keep
data class Feature(
    @c_2("enabled") val enabled: Boolean = false
)
