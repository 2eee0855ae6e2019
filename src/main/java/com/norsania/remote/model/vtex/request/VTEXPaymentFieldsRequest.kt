package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import nm.c_2

/**
 * Only validationCode defaults to an empty string instead of null, so that key is serialized even
 * when no code is given.
 */
@Keep
data class VTEXPaymentFieldsRequest(
    @c_2("holderName")
    val holderName: String? = null,
    @c_2("cardNumber")
    val cardNumber: String? = null,
    @c_2("validationCode")
    val validationCode: String = "",
    @c_2("dueDate")
    val dueDate: String? = null,
    @c_2("accountId")
    val accountId: String? = null,
    @c_2("firstDigits")
    val firstDigits: String? = null
)
