/*
 * Describes a campaign element of a showcase section that Gson fills from JSON and that travels as
 * a Parcelable tagged with the CAMPAIGN element type. writeToParcel and CampaignParcelCreator
 * share one positional field order. Booleans are sent as ints, and the two nullable Ints,
 * fixedRecommendation and then brandId, are each preceded by a 0/1 presence flag.
 * getBusinessTypeEnum converts the raw business_type string through BusinessTypeRemote.
 */
package com.norsania.remote.model.showcase.section

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ShowcaseSectionElementCampaignRemote(
    @SerializedName("campaign_PK")
    val pk: Int = 0,
    @SerializedName("campaign_name")
    var name: String,
    @SerializedName("campaign_description")
    var description: String? = null,
    @SerializedName("campaign_url")
    var url: String? = null,
    @SerializedName("campaign_image")
    var image: String? = null,
    @SerializedName("campaign_active")
    val isCampaignActive: Boolean = false,
    @SerializedName("campaign_adult")
    var campaignAdult: Int = 0,
    @SerializedName("business_type")
    val businessType: String?,
    @SerializedName("mosaicItemFooterText")
    val footerText: String? = null,
    @SerializedName("fixed_recommendation")
    val fixedRecommendation: Int? = null,
    @SerializedName("brand_id")
    val brandId: Int? = null,
    @SerializedName("is_favoritable")
    val isFavoritable: Boolean = false
) : ShowcaseSectionElementRemote(null, ShowcaseSectionElementTypeRemote.CAMPAIGN) {

    /**
     * True only when the value is exactly 1, so null or any other number counts as false.
     */
    fun isFixedRecommendation() = fixedRecommendation == 1

    /**
     * A null businessType becomes an empty string, which matches no constant, so it resolves to
     * UNKNOWN.
     */
    fun getBusinessTypeEnum() = BusinessTypeRemote.fromValue(businessType ?: "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pk)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(url)
        dest.writeString(image)
        // Written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isCampaignActive) 1 else 0)
        dest.writeInt(campaignAdult)
        dest.writeString(businessType)
        dest.writeString(footerText)
        // Nullable values are preceded by a presence flag
        if (fixedRecommendation == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(fixedRecommendation)
        }
        // brandId's flag and value come after fixedRecommendation's, and the reader consumes the
        // two groups in this same order.
        if (brandId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(brandId)
        }
        dest.writeInt(if (isFavoritable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowcaseSectionElementCampaignRemote> =
                CampaignParcelCreator()
    }

    class CampaignParcelCreator : Parcelable.Creator<ShowcaseSectionElementCampaignRemote> {
        /**
         * The arguments are positional, so each read must line up with one constructor parameter
         * in write order. For example, a null brandId writes 0 and reads back as null, and a null
         * name throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): ShowcaseSectionElementCampaignRemote =
                ShowcaseSectionElementCampaignRemote(
                        parcel.readInt(), parcel.readString()!!, parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                        parcel.readInt(), parcel.readString(), parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt() != 0
                )

        override fun newArray(size: Int): Array<ShowcaseSectionElementCampaignRemote?> {
            return arrayOfNulls(size)
        }

    }
}
