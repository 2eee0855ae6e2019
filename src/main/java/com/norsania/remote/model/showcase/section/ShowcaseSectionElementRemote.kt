/*
 * Base Parcelable model for a showcase section element, holding an optional title and an element
 * type. writeToParcel writes the title and then the type's enum name, and ElementParcelCreator
 * reads them back in that order. The exposed CREATOR is an ElementParcelCreator.
 */
package com.norsania.remote.model.showcase.section

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class ShowcaseSectionElementRemote(
    var sectionTitle: String? = null,
    var type: ShowcaseSectionElementTypeRemote
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionTitle)
        // Stores the enum constant name, such as "SLIDER", not its short value, so the reader must
        // use valueOf.
        dest.writeString(type.name)
    }

    class ElementParcelCreator: Parcelable.Creator<ShowcaseSectionElementRemote> {

        /**
         * Throws if the stored type is null or is not a constant name.
         */
        override fun createFromParcel(parcel: Parcel): ShowcaseSectionElementRemote {
            return ShowcaseSectionElementRemote(
                parcel.readString(),
                ShowcaseSectionElementTypeRemote.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ShowcaseSectionElementRemote?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShowcaseSectionElementRemote> = ElementParcelCreator()
    }

}
