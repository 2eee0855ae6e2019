/*
 * Provides a TEXT-typed showcase element that carries only a title, which is parcelled as a single
 * string and rebuilt by CREATOR.
 */
package com.norsania.norsania.model.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementTypeRemote

@Keep
class SectionElementHeader(
    val title: String
): ShowcaseSectionElementRemote(type = ShowcaseSectionElementTypeRemote.TEXT) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the title goes into the parcel. The type is restored from the constructor's fixed
        // TEXT argument.
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionElementHeader> = object : Parcelable.Creator<SectionElementHeader> {
            override fun createFromParcel(parcel: Parcel) =
                SectionElementHeader(title = parcel.readString()!!)

            override fun newArray(size: Int): Array<SectionElementHeader?> =
                arrayOfNulls(size)
        }
    }
}
