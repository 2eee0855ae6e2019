/*
 * Holds the banners of a slider section together with two section strings, mapped from JSON by
 * Gson and parcelled with type SLIDER. The parcel gets the banner count, each banner, then the two
 * strings, and createFromParcel reads them back in that same order.
 */
package com.norsania.norsania.model.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SectionElementSlider(
        @SerializedName("slider")
        var listBanners: List<SectionElementBanner> = listOf(),
        @SerializedName("s_section")
        var s_section: String? = null,
        @SerializedName("section_is_defined")
        var sectionIsDefined: String? = null
) : SectionElement(SectionElementType.SLIDER) {

    /**
     * Returns each banner's image in list order, keeping null images, so position i matches banner
     * i; an empty slider gives an empty list.
     */
    fun getImagesUrl(): List<String?> {
        val list = ArrayList<String?>(listBanners.size)
        listBanners.forEach { list.add(it.image) }
        return list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val banners = listBanners
        parcel.writeInt(banners.size)
        banners.forEach { it.writeToParcel(parcel, flags) }
        // The strings must follow the banners, since the reader only reaches them after consuming
        // every banner.
        parcel.writeString(s_section)
        parcel.writeString(sectionIsDefined)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionElementSlider> {
            override fun createFromParcel(parcel: Parcel): SectionElementSlider {
                return SectionElementSlider(
                        arrayListOf<SectionElementBanner>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(SectionElementBanner.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<SectionElementSlider?> {
                return arrayOfNulls(size)
            }
        }
    }
}
