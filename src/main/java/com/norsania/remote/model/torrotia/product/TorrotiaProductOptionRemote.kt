package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep

import nm.c_2

/**
 * Fields are var with defaults; values defaults to an empty list, never null.
 */
@Keep
data class TorrotiaProductOptionRemote(
    @c_2("type") var type: String = "",
    @c_2("name") var name: String? = null,
    @c_2("values") var values: List<TorrotiaProductOptionValueRemote> = emptyList()
)
