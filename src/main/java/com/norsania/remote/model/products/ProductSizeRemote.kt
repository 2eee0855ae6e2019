package com.norsania.remote.model.products

import androidx.annotation.Keep
import nm.c_2

/**
 * Keep guards the mapping; an absent "quantity" reads as 0.
 */
@Keep
data class ProductSizeRemote(
        @c_2("prodf_normsize")
        var name: String? = null,
        @c_2("stockp_PK")
        val id: String? = null,
        @c_2("quantity")
        val quantity: Int = 0
)
