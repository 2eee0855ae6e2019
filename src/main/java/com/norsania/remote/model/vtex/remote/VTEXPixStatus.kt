/*
 * Reads a Pix status string and exposes it as a VTEXPixStatusType, keeping the raw value private.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.norsania.remote.model.vtex.enums.VTEXPixStatusType
import com.google.gson.annotations.SerializedName

@Keep
data class VTEXPixStatus(
    @SerializedName(value = "status")
    private val status: String = ""
) {
    /**
     * Converted through fromValue on each read.
     */
    val statusType: VTEXPixStatusType
        get() = VTEXPixStatusType.fromValue(status)
}
