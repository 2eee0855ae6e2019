/*
 * Carries a payment id and an FTB flag between Android components as a hand-written Parcelable.
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.norsania.norsania.ui.checkout.solneno.uievents

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SolnenoPaymentData(val paymentId: Long = 0, val isFTB: Boolean = false) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(paymentId)
        // The Boolean is written as an Int, 1 or 0. createFromParcel reads the long and then the
        // int in this same order, so both methods must change together.
        dest.writeInt(if (isFTB) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolnenoPaymentData> = object : Parcelable.Creator<SolnenoPaymentData> {
            override fun createFromParcel(parcel: Parcel): SolnenoPaymentData {
                return SolnenoPaymentData(parcel.readLong(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SolnenoPaymentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
