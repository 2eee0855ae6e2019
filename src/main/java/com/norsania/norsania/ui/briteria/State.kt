/*
 * Holds a size's alpha, flags, flags type and text color and writes them into a Parcel field by
 * field, which the reader must follow in the same order.
 */
package com.norsania.norsania.ui.briteria

import android.os.Parcel
import android.os.Parcelable

class State(
    val alpha: Float,
    val flags: Int,
    val flagsType: FlagsType,
    val textColor: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeFloat(alpha)
            // The qualifier is needed because the writeToParcel parameter flags shadows the
            // property.
            writeInt(this@State.flags)
            // The enum is stored by name, and valueOf on read throws if the name matches no
            // FlagsType constant.
            writeString(this@State.flagsType.name)
            writeInt(textColor)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    parcel.readFloat(),
                    parcel.readInt(),
                    FlagsType.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
}
