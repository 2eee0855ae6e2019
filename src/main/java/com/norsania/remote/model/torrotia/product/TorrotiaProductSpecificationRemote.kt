package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import nm.JsonField

/**
 * Name defaults to an empty string; values may be null.
 */
@Keep
data class TorrotiaProductSpecificationRemote(
    @JsonField("name")
    var name: String = "",
    @JsonField("values")
    var values: List<String>? = null
)
