package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a VTEX Logistic Information
 *
 */
@Keep
data class VTEXLogisticInfoRemote(
    @SerializedName("itemId")
    val itemId: String,
    @SerializedName("itemIndex")
    val itemIndex: Int,
    @SerializedName("selectedSla")
    val selectedSla: String = "",
    @SerializedName("slas")
    val slas: List<VTEXLogisticSLARemote> = emptyList(),
)
