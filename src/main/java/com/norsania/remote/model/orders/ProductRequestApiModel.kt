package com.norsania.remote.model.orders

import androidx.annotation.Keep
import nm.c_2

/**
 * All fields are non-null, so every value must be supplied when building a request.
 */
@Keep
data class ProductRequestApiModel(
    @c_2("message") val message: String,
    @c_2("productPK") val productPK: Long,
    @c_2("quantity") val quantity: Int,
    @c_2("reason") val reason: Int
)
