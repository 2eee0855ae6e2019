/*
 * Carries a return's date, id and status message across Android parcels. writeToParcel and
 * createFromParcel must keep the same field order: date, then id, then the status message's own
 * fields written inline.
 */
package com.norsania.norsania.ui.orders.detail.fragments.uievents

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UIOrderReturnModel(

    val date: String,
    val id: Long,
    val statusMessage: UIStatusMessage = UIStatusMessage()

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeLong(id)
        // Writes the status message's fields directly with no marker, so the reader must call
        // UIStatusMessage.CREATOR at this same position.
        statusMessage.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIOrderReturnModel> {
        override fun createFromParcel(parcel: Parcel): UIOrderReturnModel {
            return UIOrderReturnModel(
                parcel.readString()!!,
                parcel.readLong(),
                UIStatusMessage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UIOrderReturnModel?> {
            return arrayOfNulls(size)
        }
    }
}
