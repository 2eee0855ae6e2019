/*
 * Holds an optional status text and a string resource id, which defaults to action_ok, and
 * round-trips both through a Parcel in the order text, then resource.
 */
package com.norsania.norsania.ui.orders.detail.fragments.uievents

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.norsania.norsania.R

@Keep
data class UIStatusMessage(
    val statusText: String? = null,
    @StringRes val statusRes: Int = R.string.action_ok
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null statusText is written as a null string and comes back as null from readString, so
        // the nullable field survives the round trip.
        parcel.writeString(statusText)
        parcel.writeInt(statusRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIStatusMessage> {
        override fun createFromParcel(parcel: Parcel): UIStatusMessage {
            return UIStatusMessage(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UIStatusMessage?> {
            return arrayOfNulls(size)
        }
    }
}
