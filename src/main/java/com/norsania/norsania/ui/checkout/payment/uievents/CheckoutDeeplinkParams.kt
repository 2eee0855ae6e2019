/*
 * Holds the optional payment type, payment status and payment id, and writes them into and reads
 * them back from an Android Parcel by hand. writeToParcel and CREATOR must agree on the field
 * order and on the presence flags. The parcel stores the enum constant names, while the nested
 * fromValue helpers map lowercase value strings to constants.
 */
package com.norsania.norsania.ui.checkout.payment.uievents

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CheckoutDeeplinkParams(
    val paymentType: PaymentType?,
    val paymentStatus: PaymentStatus?,
    val paymentId: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each nullable enum is written as a presence flag (0 or 1), followed by its constant name
     * only when the flag is 1. For example, a status of Success writes 1 and then "Success", and a
     * null type writes a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.paymentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.paymentType.name)
        }
        if (this.paymentStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.paymentStatus.name)
        }
        // paymentId has no presence flag because writeString accepts null, and createFromParcel
        // reads it back with readString.
        dest.writeString(paymentId)
    }

    enum class PaymentType(private val value: String) {
        Solneno("solneno"),
        Another("");

        companion object {
            /**
             * Maps each constant's value string to the constant, so fromValue("solneno") returns
             * Solneno.
             */
            private val byValue = entries.associateBy(PaymentType::value)

            // Unknown values fall back to Another
            fun fromValue(value: String) = byValue[value] ?: Another
        }
    }

    enum class PaymentStatus(private val value: String) {
        Cancel("cancel"),
        Success("success");

        companion object {
            private val byValue = entries.associateBy(PaymentStatus::value)

            /**
             * Unlike PaymentType.fromValue, an unknown value here gives null rather than a default
             * constant.
             */
            fun fromValue(value: String) = byValue[value]
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutDeeplinkParams> = object : Parcelable.Creator<CheckoutDeeplinkParams> {
            // Reads in the same order writeToParcel wrote. valueOf expects the constant name, not
            // the lowercase value, and throws IllegalArgumentException if the name matches no
            // constant.
            override fun createFromParcel(source: Parcel): CheckoutDeeplinkParams {
                return CheckoutDeeplinkParams(
                    if (source.readInt() == 0) {
                        null
                    } else {
                        PaymentType.valueOf(
                            source.readString()!!
                        )
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        PaymentStatus.valueOf(
                            source.readString()!!
                        )
                    },
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<CheckoutDeeplinkParams?> = arrayOfNulls(size)
        }
    }
}
