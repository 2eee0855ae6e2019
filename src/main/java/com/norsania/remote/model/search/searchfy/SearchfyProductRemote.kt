package com.norsania.remote.model.search.searchfy

import androidx.annotation.Keep
import nm.c_2

/**
 * Every field is a nullable var defaulting to null, so an instance can be built with no arguments
 * and any field may be absent. The property priceWithDiscount maps to the snake_case key
 * "price_with_discount".
 */
@Keep
data class SearchfyProductRemote(

    @c_2("id")
    var id: String? = null,

    @c_2("name")
    var name: String? = null,

    @c_2("type")
    var type: String? = null,

    @c_2("brand")
    var brand: String? = null,

    @c_2("price")
    var price: Double? = null,

    @c_2("price_with_discount")
    var priceWithDiscount: Double? = null,

    @c_2("discount")
    var discount: Int? = null,

    @c_2("description")
    var description: String? = null,

    @c_2("link")
    var link: String? = null,

    @c_2("deeplink")
    var deeplink: String? = null,

    @c_2("image")
    var image: String? = null

)
