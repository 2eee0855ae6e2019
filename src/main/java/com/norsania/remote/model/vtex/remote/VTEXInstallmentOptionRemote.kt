/*
 * Gson-mapped installment option pairing a raw payment-system id with its installment list; the id
 * stays private and is read only as an enum through paymentSystemType.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norsania.remote.model.vtex.enums.VTEXPaymentSystemType

/**
 * Represents a VTEX Installment Option
 *
 */
@Keep
data class VTEXInstallmentOptionRemote(
    @SerializedName("paymentSystem")
    private val paymentSystem: String = "",
    @SerializedName("installments")
    val installments: List<VTEXInstallmentRemote> = emptyList()
) {
    /**
     * Getter-only property with no backing field, so it is recomputed from paymentSystem on every
     * access and is not part of the Gson mapping.
     */
    val paymentSystemType: VTEXPaymentSystemType
        get() = VTEXPaymentSystemType.fromId(paymentSystem)
}
