/*
 * Wraps a single non-null string as a TEXT section element, parcelled as that one string.
 */
package com.norsania.norsania.model.campaign

import android.os.Parcel
import android.os.Parcelable

class SectionElementString(val string: String) : SectionElement(SectionElementType.TEXT) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(string)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionElementString> {
            override fun createFromParcel(parcel: Parcel): SectionElementString {
                // The !! throws a NullPointerException if the parcel holds null here, since string
                // cannot be null.
                return SectionElementString(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SectionElementString?> {
                return arrayOfNulls(size)
            }
        }
    }
}
