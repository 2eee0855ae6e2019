package com.norsania.remote.model.checkout.psp.malga

import androidx.annotation.Keep
import nm.c_2

/**
 * Property names differ from the wire keys, so each key is set by its annotation string; renaming
 * a property is harmless, renaming a key breaks the request.
 */
@Keep
data class CreateCardRequestRemote(
    @c_2("cardHolderName")
    val holderName: String,
    @c_2("cardNumber")
    val cardNumber: String,
    @c_2("cardCvv")
    val cardCVV: String,
    @c_2("cardExpirationDate")
    val cardExpirationDate: String,
)
