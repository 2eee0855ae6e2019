/*
 * Gson fills a product's campaign detail from JSON. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor, and a key missing from the JSON keeps its
 * default: id 0, text fields null, isShowOldPrice true. Name, endDate and conditions are var and
 * can be changed after parsing.
 */
package com.norsania.remote.model.products.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Modelo con el detalle de la campaña de un producto.
 */
@Keep
data class ProductCampaignDetailRemote(
    @SerializedName(value = ID) val id: Long = 0L,
    @SerializedName(value = TYPE) val type: String? = null,
    @SerializedName(value = NAME) var name: String? = null,
    @SerializedName(value = "deliveryDate") val deliveryDate: String? = null,
    @SerializedName(value = "endDate") var endDate: String? = null,
    @SerializedName(value = INFO) val info: String? = null,
    @SerializedName(value = CONDITIONS) var conditions: String? = null,
    @SerializedName(value = "timeRemaining") val timeRemaining: String? = null,
    @SerializedName(value = "permanentOffer") private val permanentOffer: Boolean = false,
    @SerializedName(value = "availableInstallments") val availableInstallments: String? = null,
    @SerializedName(value = "typology") val typology: String? = null,
    @SerializedName(value = "showPvp") val isShowOldPrice: Boolean = true
) {

    /**
     * Key names for some fields only; the other keys, such as showPvp for isShowOldPrice, are
     * written inline in their annotations.
     */
    private companion object {
        const val ID = "id"
        const val NAME = "name"
        const val TYPE = "type"
        const val INFO = "info"
        const val CONDITIONS = "conditions"
    }
}
