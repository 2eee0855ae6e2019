/*
 * Carries one size option's display data and flattens it into a Parcel so a list of sizes can be
 * stored in a Bundle. writeToParcel and createFromParcel must handle the fields in the same order,
 * ending with the State, or each read lands on the wrong field.
 */
package com.norsania.norsania.ui.briteria

import android.os.Parcel
import android.os.Parcelable

data class SizeVM(
    val pk: Int,
    val name: String,
    val quantity: Int,
    val contentDescription: String,
    val isAvailable: Boolean,
    val availabilityText: String,
    val state: State
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(pk)
            writeString(name)
            writeInt(quantity)
            writeString(contentDescription)
            // The Boolean goes out as 1 or 0, and on read any nonzero value becomes true.
            writeInt(if (isAvailable) 1 else 0)
            writeString(availabilityText)
            // State appends its own fields inline, so reading calls State.CREATOR at this same
            // position.
            state.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SizeVM> = object : Parcelable.Creator<SizeVM> {
            override fun createFromParcel(parcel: Parcel): SizeVM {
                return SizeVM(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    State.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SizeVM?> {
                return arrayOfNulls(size)
            }
        }
    }
}
