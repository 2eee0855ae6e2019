/*
 * Gson model of a delivery method: mutable id, name and type, plus the "_address" JSON list read
 * as strings, empty by default.
 */
package com.norsania.remote.model.logistic.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryMethodRemote(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("_address")
    var addresses: List<String> = emptyList()
)
