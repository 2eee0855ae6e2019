/*
 * A base element with an optional SectionElementType that it writes to a Parcel and rebuilds from
 * one; it is open so other classes can extend it.
 */
package com.norsania.norsania.model.campaign

import android.os.Parcel
import android.os.Parcelable

open class SectionElement (
    var type: SectionElementType? = null
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1/0 flag comes before the type name so a null type can be told apart on read; for
        // example, a null type writes only 0.
        parcel.writeInt(if (type == null) 0 else 1)
        type?.let {
            parcel.writeString(it.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionElement> {
        override fun createFromParcel(parcel: Parcel): SectionElement {
            // valueOf throws if the stored name matches no SectionElementType constant.
            return SectionElement(
                if (parcel.readInt() != 0) SectionElementType.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<SectionElement?> {
            return arrayOfNulls(size)
        }
    }
}
