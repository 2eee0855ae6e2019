/*
 * Describes a banner element of a showcase section that Gson fills from JSON and that travels
 * between Android components as a Parcelable tagged with the BANNER element type. writeToParcel
 * and BannerParcelCreator must stay in step, because fields are written and read back in one fixed
 * positional order. The nullable fixedRecommendation is carried behind a 0/1 presence flag, since
 * a Parcel int cannot hold null.
 */
package com.norsania.remote.model.showcase.section

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ShowcaseSectionElementBannerRemote(
    @SerializedName("slots")
    var slots: Int,
    @SerializedName("id")
    var id: String?,
    @SerializedName("subtype")
    var subtype: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("image")
    var image: String,
    @SerializedName("title")
    var title: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("mosaicItemFooterText")
    val footerText: String? = null,
    @SerializedName("fixed_recommendation")
    val fixedRecommendation: Int? = null
) : ShowcaseSectionElementRemote(null, ShowcaseSectionElementTypeRemote.BANNER) {

    /**
     * True only for exactly 1, so null, 0 or 2 all count as not fixed.
     */
    fun isFixedRecommendation() = fixedRecommendation == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(slots)
        dest.writeString(id)
        dest.writeString(subtype)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(footerText)
        // A presence flag precedes the nullable value
        if (fixedRecommendation == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(fixedRecommendation)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowcaseSectionElementBannerRemote> =
                BannerParcelCreator()
    }

    class BannerParcelCreator : Parcelable.Creator<ShowcaseSectionElementBannerRemote> {
        /**
         * Reads slots, then the seven strings, then the flag, in writeToParcel's order. A flag of
         * 0 yields null without reading another int. The non-null image parameter forces the !!,
         * so a parcel holding null in that slot throws.
         */
        override fun createFromParcel(parcel: Parcel): ShowcaseSectionElementBannerRemote =
            ShowcaseSectionElementBannerRemote(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<ShowcaseSectionElementBannerRemote?> {
            return arrayOfNulls(size)
        }

    }
}
