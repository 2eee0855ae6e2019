package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import nm.JsonField

/**
 * Only id lacks a default, so it must be supplied.
 */
@Keep
data class TorrotiaProductSellerRemote(
    @JsonField("id")
    var id: String,
    @JsonField("name")
    var name: String? = null
)
