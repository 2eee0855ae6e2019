/*
 * Wraps a list of DribiaCustomDataDetailDTO entries, read from the JSON key customData, as a
 * section element of type RELEVANT_BRANDS. The list is parcelled as a count followed by each
 * entry, and createFromParcel reads the count first and then that many entries through the entry
 * type's CREATOR.
 */
package com.norsania.norsania.model.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SectionElementDribiaData(@SerializedName("customData") var dribiaData: List<DribiaCustomDataDetailDTO> = listOf()) : SectionElement(
        SectionElementType.RELEVANT_BRANDS) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.dribiaData
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionElementDribiaData> {
            override fun createFromParcel(parcel: Parcel): SectionElementDribiaData {
                return SectionElementDribiaData(
                        arrayListOf<DribiaCustomDataDetailDTO>().apply {
                            // A count of zero, or a negative count, makes the loop run no times
                            // and gives an empty list.
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(DribiaCustomDataDetailDTO.CREATOR.createFromParcel(parcel))
                            }
                        })
            }

            override fun newArray(size: Int): Array<SectionElementDribiaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
