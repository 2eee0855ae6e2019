package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import serialization.JsonName

/**
 * The product is null when the response holds no product key.
 */
@Keep
data class TorrotiaProductDetailRemote(
    @JsonName("product") var product: TorrotiaProductRemote? = null
)
