/*
 * Carries a payment id and a boolean flag between Android components through a hand-written
 * Parcelable. The flag is written as an int, and CREATOR reads the fields back in the same order:
 * the long first, then the int.
 */
package com.norsania.norsania.ui.checkout.fragments.solneno.uievents

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SolnenoPaymentData(
    val paymentId: Long = 0,
    val isFTB: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(paymentId)
            // Reads must mirror this order, and any nonzero int reads back as true.
            writeInt(if (isFTB) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SolnenoPaymentData> {
            override fun createFromParcel(parcel: Parcel): SolnenoPaymentData {
                return SolnenoPaymentData(
                    paymentId = parcel.readLong(),
                    isFTB = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<out SolnenoPaymentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
