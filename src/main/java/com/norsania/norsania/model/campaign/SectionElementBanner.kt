package com.norsania.norsania.model.campaign

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A banner of a showcase section (older form of ShowcaseSectionElementBannerRemote, same JSON keys):
 * the image to show, the link it opens and the ids its click is tracked with.
 */
class SectionElementBanner(
    @SerializedName("slots")
    var slots: Int = 0,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("banner_position")
    var bannerPosition: String? = null
) : SectionElement(SectionElementType.BANNER) {

    /**
     * Write order must match the reads in CREATOR; the type comes back from the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(slots)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeString(bannerPosition)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionElementBanner> {
            override fun createFromParcel(parcel: Parcel): SectionElementBanner =
                SectionElementBanner(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<SectionElementBanner?> = arrayOfNulls(size)
        }
    }
}
