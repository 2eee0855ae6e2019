/*
 * Maps a VTEX payment system whose id and name stay private; callers see only the type derived
 * from the id.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.norsania.remote.model.vtex.enums.VTEXPaymentSystemType
import com.google.gson.annotations.SerializedName

@Keep
data class VTEXPaymentSystemRemote(
    @SerializedName(value = "id")
    private val id: String,
    @SerializedName(value = "name")
    private val name: String
){
    /**
     * Derived again from id on each access.
     */
    val type: VTEXPaymentSystemType
        get() = VTEXPaymentSystemType.fromId(id)
}
