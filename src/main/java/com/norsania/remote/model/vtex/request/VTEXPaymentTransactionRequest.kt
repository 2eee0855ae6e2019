package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import nm.c_2

/**
 * Both values are required; neither property has a default, so every instance carries an id and
 * merchantName.
 */
@Keep
data class VTEXPaymentTransactionRequest(
    @c_2("id")
    val id: String,
    @c_2("merchantName")
    val merchantName: String
)
