package com.norsania.remote.model.checkout.psp.malga

import androidx.annotation.Keep
import nm.c_2

/**
 * Holds the token returned for a created card; the wire key is tokenId, not token, so only the
 * annotation ties them together.
 */
@Keep
data class CreateCardTokenRemote(
    @c_2("tokenId")
    val token: String
)
