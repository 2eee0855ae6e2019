package com.norsania.remote.model.products

import androidx.annotation.Keep
import nm.c_2

/**
 * Keep preserves property names for mapping; a missing "_package" or "_product" key yields an
 * empty list rather than null.
 */
@Keep
data class ProductServiceRemote (
        @c_2("id")
        val id : String? = null,
        @c_2("name")
        val name : String? = null,
        @c_2("code")
        val code : String? = null,
        @c_2("pvp")
        val pvp : String? = null,
        @c_2("byOrder")
        val byOrder : String? = null,
        @c_2("_package")
        val packages : List<String> =  emptyList(),
        @c_2("_product")
        var products : List<String> = emptyList()
) {

}
