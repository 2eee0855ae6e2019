/*
 * Carries the payment type, status and id taken from a checkout deeplink, as a Parcelable with a
 * hand-written format. Each nullable enum is written as a 0/1 flag followed by its name when
 * present, then the id string; CREATOR reads the fields back in that same order. The nested enums
 * map raw deeplink strings to values.
 */
package com.norsania.norsania.ui.checkout.fragments.checkout.uistates

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CheckoutDeeplinkParams(
    val paymentType: PaymentType?,
    val paymentStatus: PaymentStatus?,
    val paymentId: String?,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // For type Solneno, null status and id "42", the parcel holds 1, "Solneno", 0, "42".
        if (paymentType == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(paymentType.name)
        }

        if (paymentStatus == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(paymentStatus.name)
        }

        dest.writeString(paymentId)
    }

    enum class PaymentStatus(private val value: String) {
        Cancel(value = "cancel"), Success(value = "success");

        companion object {
            private val map = entries.associateBy { it.value }

            /**
             * An unknown status string gives null.
             */
            fun fromValue(value: String) = map[value]
        }
    }

    enum class PaymentType(private val value: String) {
        Solneno(value = "solneno"), Another(value = "");

        companion object {
            private val map = entries.associateBy { it.value }

            /**
             * Unknown strings fall back to Another, as does the empty string.
             */
            fun fromValue(value: String) = map[value] ?: Another
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckoutDeeplinkParams> {
        override fun createFromParcel(parcel: Parcel): CheckoutDeeplinkParams {
            // Enums are stored by name and restored with valueOf, so the read order must match
            // writeToParcel exactly.
            val paymentType = if (parcel.readInt() == 0) null else PaymentType.valueOf(parcel.readString()!!)
            val paymentStatus =
                    if (parcel.readInt() == 0) null else PaymentStatus.valueOf(parcel.readString()!!)
            val paymentId = parcel.readString()
            return CheckoutDeeplinkParams(
                paymentType = paymentType,
                paymentStatus = paymentStatus,
                paymentId = paymentId
            )
        }

        override fun newArray(size: Int): Array<CheckoutDeeplinkParams?> {
            return arrayOfNulls(size)
        }
    }
}
