/*
 * Slider section element whose banner list Gson fills from "slider"; its type is always SLIDER. It
 * parcels only the banner count and then each banner, and SliderParcelCreator reads them back in
 * the same order.
 */
package com.norsania.remote.model.showcase.section

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ShowcaseSectionElementSliderRemote(
    @SerializedName("slider") var listBanners: List<ShowcaseSectionElementBannerRemote> = emptyList(),
): ShowcaseSectionElementRemote(type = ShowcaseSectionElementTypeRemote.SLIDER) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many banners follow, for example 3, then
        // three banner payloads.
        dest.writeInt(listBanners.size)
        listBanners.forEach { bannerRemote ->
            bannerRemote.writeToParcel(dest, flags)
        }
    }

    class SliderParcelCreator : Parcelable.Creator<ShowcaseSectionElementSliderRemote> {

        override fun createFromParcel(parcel: Parcel): ShowcaseSectionElementSliderRemote {
            val bannersSize = parcel.readInt()
            // Presets the capacity to the count just read.
            val listBannersRemote = ArrayList<ShowcaseSectionElementBannerRemote>(bannersSize)
            for(index in 0 until bannersSize) {
                // Each banner must read back exactly what its own writeToParcel wrote, or later
                // fields shift.
                listBannersRemote.add(
                    ShowcaseSectionElementBannerRemote.CREATOR.createFromParcel(parcel)
                )
            }
            // The title is not in the parcel, so it comes back as null.
            return ShowcaseSectionElementSliderRemote(listBannersRemote)
        }

        override fun newArray(size: Int): Array<ShowcaseSectionElementSliderRemote?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowcaseSectionElementSliderRemote> = SliderParcelCreator()
    }
}
