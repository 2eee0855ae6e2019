package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a VTEX Error
 */
@Keep
data class VTEXErrorRemote(
    @SerializedName("error")
    val error: VTEXErrorMessageRemote? = null
)
