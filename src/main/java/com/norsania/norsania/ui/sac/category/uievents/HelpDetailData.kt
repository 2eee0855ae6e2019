/*
 * Flattens a tree of help entries into a Parcel and rebuilds it: each node writes two ints, a
 * child count, its children depth-first, then a flag, and the creator reads fields in exactly that
 * order.
 */
package com.norsania.norsania.ui.sac.category.uievents

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HelpDetailData(
    val title: Int = -1,
    val text: Int = -1,
    val children: List<HelpDetailData> = emptyList(),
    val showChatFAB: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(title)
        dest.writeInt(text)
        // The count comes first so the reader knows how many subtrees follow; a node with two leaf
        // children writes 2 and then four values per child.
        dest.writeInt(children.size)
        children.forEach { child ->
            child.writeToParcel(dest, flags)
        }
        // The Boolean goes out as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (showChatFAB) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<HelpDetailData> {
        override fun createFromParcel(parcel: Parcel): HelpDetailData =
            HelpDetailData(
                parcel.readInt(),
                parcel.readInt(),
                List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<HelpDetailData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpDetailData> =
            ParcelCreator()
    }
}
