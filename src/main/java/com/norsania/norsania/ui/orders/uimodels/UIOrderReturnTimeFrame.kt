/*
 * Parcelable UI model pairing a Date with a ReturnTimeFrame. The date is written as a Serializable
 * and the time frame as its constant name, and createFromParcel reads them back in that order.
 */
package com.norsania.norsania.ui.orders.uimodels

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import returntimeframes.ReturnTimeFrame
import java.util.Date

/**
 * UI model of [ReturnTimeFrame]
 */
@Keep
@SuppressLint("ParcelCreator")
data class UIOrderReturnTimeFrame(
    val date: Date,
    val timeFrame: ReturnTimeFrame
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeString(timeFrame.name)
    }

    companion object CREATOR : Parcelable.Creator<UIOrderReturnTimeFrame> {
        override fun createFromParcel(parcel: Parcel): UIOrderReturnTimeFrame? {
            val date: Date = parcel.readSerializable() as Date
            val timeFrame: String? = parcel.readString()
            // valueOf throws if the stored name matches no ReturnTimeFrame constant, for example
            // after a constant is renamed.
            return UIOrderReturnTimeFrame(date, ReturnTimeFrame.valueOf(timeFrame!!))
        }

        override fun newArray(size: Int): Array<UIOrderReturnTimeFrame?> = arrayOfNulls(size)
    }
}
