/*
 * Holds one privacy version string for checkout data.
 */
package com.norsania.norsania.model.checkout

data class PrivacyVersionData(
    val privacyVersion: String
)
