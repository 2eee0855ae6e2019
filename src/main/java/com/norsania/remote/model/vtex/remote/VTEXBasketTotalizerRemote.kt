package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import nm.c_2

/**
 * Named subtotal of the basket, keyed by id with an integer amount.
 */
@Keep
data class VTEXBasketTotalizerRemote(
    @c_2("id")
    val id: String,
    @c_2("value")
    val value: Int
)
