/*
 * Holds the Pix charge details: the code, a QR code image read from qrCodeBase64Image, and the
 * payment and transaction ids, all defaulting to empty strings.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class VTEXPixPayload(
    @SerializedName(value = "code")
    val code: String = "",
    @SerializedName(value = "qrCodeBase64Image")
    val qrCode: String = "",
    @SerializedName(value = "paymentId")
    val paymentId: String = "",
    @SerializedName(value = "transactionId")
    val transactionId: String = ""
)
