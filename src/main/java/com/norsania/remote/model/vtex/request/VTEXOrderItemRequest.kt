package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import nm.c_2

/**
 * index stays null unless set, unlike quantity, which defaults to 0.
 */
@Keep
data class VTEXOrderItemRequest(
    @c_2("id") val id: String = "",
    @c_2("quantity") val quantity: Int = 0,
    @c_2("seller") val seller: String = "",
    @c_2("index") val index: Int? = null,
)
