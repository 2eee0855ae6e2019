package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import nm.c_2

/**
 * Amounts are Int with 0 defaults, so an unset value, referenceValue or interestValue is
 * indistinguishable from zero.
 */
@Keep
data class VTEXCreateTransactionRequest(
    @c_2("referenceId") val referenceId: String = "",
    @c_2("savePersonalData") val savePersonalData: Boolean = false,
    @c_2("optinNewsLetter") val optinNewsLetter: Boolean = false,
    @c_2("value") val value: Int = 0,
    @c_2("referenceValue") val referenceValue: Int = 0,
    @c_2("interestValue") val interestValue: Int = 0,
)
