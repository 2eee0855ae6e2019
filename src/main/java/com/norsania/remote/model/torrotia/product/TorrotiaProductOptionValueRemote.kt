package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep

import nm.c_2

/**
 * Kept for reflection; name defaults to empty string, while data may be null.
 */
@Keep
data class TorrotiaProductOptionValueRemote(
    @c_2("name") var name: String = "",
    @c_2("data") var data: String? = null
)
