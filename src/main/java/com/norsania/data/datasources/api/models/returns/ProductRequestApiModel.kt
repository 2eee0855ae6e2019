/*
 * Carries one product's return request, written to JSON under the SerializedName keys.
 */
package com.norsania.data.datasources.api.models.returns

import com.google.gson.annotations.SerializedName

/**
 * No property is nullable, so each value must be given.
 */
data class ProductRequestApiModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("productPK")
    val productPK: Long,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("reason")
    val reason: Int
)
