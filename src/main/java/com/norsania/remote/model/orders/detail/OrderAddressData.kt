/*
 * Holds Gson-mapped delivery address fields, all nullable, and joins them into a single display
 * line with a dash-formatted zip code; getAddressCompleted is the only public method and calls
 * getFormattedCEP.
 */
package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName


@Keep
data class OrderAddressData(
    @SerializedName("ordel_street_name") val streetName: String? = null,
    @SerializedName("ordel_street_type") val streetType: String? = null,
    @SerializedName("ordel_street_number") val streetNumber: String? = null,
    @SerializedName("ordel_zipcode") val zipCode: String? = null,
    @SerializedName("ordel_city") val city: String? = null,
    @SerializedName("ordel_state") val state: String? = null,
    @SerializedName("ordel_country") val country: String? = null

){
    // First 5 characters of the zip code, a dash, then its last 3 characters
    private fun getFormattedCEP(): String {
        // With zip code "01310100" this gives "01310-100"; shorter codes overlap, so "123" gives
        // "123-123".
        return if (zipCode == null) "" else "${zipCode.take(5)}-${zipCode.takeLast(3)}"
    }

    fun getAddressCompleted(): String{
        // The literal string "false" counts as missing, and the trailing space separates the type
        // from the street name.
        val streetTypeField = if(streetType != null && streetType != "false") "$streetType " else ""
        val streetNumberField = if(streetNumber != null && streetNumber != "false") " $streetNumber" else ""
        // With only streetName "Paulista", city "X" and state "Y" set, this gives " Paulista -  -
        // - X - Y"; a null streetName, city or state prints as null.
        return "$streetTypeField $streetName - $streetNumberField - ${getFormattedCEP()} - $city - $state"
    }

}
