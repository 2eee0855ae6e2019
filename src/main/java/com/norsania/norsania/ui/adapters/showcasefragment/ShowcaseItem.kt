/*
 * Wraps one showcase section element together with its ad slot, section title, position within the
 * section and active flag. Its fields are written to a Parcel in a fixed order, and CREATOR reads
 * them back in that same order.
 */
package com.norsania.norsania.ui.adapters.showcasefragment

import android.os.Parcel
import android.os.Parcelable
import ads.AdSlot
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementRemote
import java.util.UUID

data class ShowcaseItem(
        val uuid: UUID = UUID.randomUUID(),
        val type: AdSlot,
        val sectionTitle: String,
        val relativePosition: Int,
        val isActive: Boolean = false,
        val element: ShowcaseSectionElementRemote
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel field for field.
        dest.writeSerializable(uuid)
        // The enum is stored by name. If a constant is renamed, valueOf throws when an older
        // parcel is read.
        dest.writeString(type.name)
        dest.writeString(sectionTitle)
        dest.writeInt(relativePosition)
        // The Boolean is stored as 1 or 0 and restored by testing for a non-zero value.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeParcelable(element, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowcaseItem> {
            // The element is loaded with ShowcaseItem's class loader. A null element or title
            // throws here.
            override fun createFromParcel(parcel: Parcel) = ShowcaseItem(
                    parcel.readSerializable() as UUID,
                    AdSlot.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readParcelable<ShowcaseSectionElementRemote>(ShowcaseItem::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<ShowcaseItem?> = arrayOfNulls(size)
        }
    }
}
