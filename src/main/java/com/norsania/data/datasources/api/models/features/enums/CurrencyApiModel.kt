/*
 * Turns the currency symbols in the JSON into enum constants.
 */
package com.norsania.data.datasources.api.models.features.enums

import com.google.gson.annotations.SerializedName

/**
 * Gson reads any symbol not listed here as null.
 */
enum class CurrencyApiModel {
    @SerializedName("€")
    EURO,

    @SerializedName("R$")
    BRAZILIAN_REAL,

    @SerializedName("$")
    MEXICAN_PESO
}
