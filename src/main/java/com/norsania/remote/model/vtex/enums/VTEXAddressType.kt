/*
 * Maps the residential address kind to its remote string "residential".
 */
package com.norsania.remote.model.vtex.enums

import androidx.annotation.Keep

@Keep
internal enum class VTEXAddressType(internal val value: String) {
    RESIDENTIAL("residential")
}
