/*
 * Holds one campaign entry of a section, mapped from JSON keys by Gson's SerializedName and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fourteen fields in the same order and with the same types, since a parcel carries no
 * field names, so adding a field means changing both together. The element type is fixed to
 * CAMPAIGN by the constructor and is not written into the parcel.
 */
package com.norsania.norsania.model.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SectionElementCampaign(
        @SerializedName("campaign_PK")
        val pk: Int = 0,
        @SerializedName("campaign_name")
        var name: String,
        @SerializedName("campaign_description")
        var description: String? = null,
        @SerializedName("campaign_startdate_timestamp")
        var startDateTimestamp: Long,
        @SerializedName("campaign_enddate_timestamp")
        var endDateTimestamp: Long,
        @SerializedName("campaign_startdate_premium_timestamp")
        var startDatePremiumTimestamp: Long,
        @SerializedName("campaign_services")
        var services: String? = null,
        @SerializedName("campaign_url")
        var url: String? = null,
        @SerializedName("campaign_image")
        var image: String? = null,
        @SerializedName("startday_pre")
        var startDayPremium: String? = null,
        @SerializedName("endday_pre")
        var endDayPremium: String? = null,
        @SerializedName("slot_active")
        var slotActive: Int = 0,
        @SerializedName("campaign_active")
        val isCampaignActive: Boolean = false,
        @SerializedName("campaign_adult")
        var campaignAdult: Int = 0
) : SectionElement(SectionElementType.CAMPAIGN) {

    /**
     * True for any positive campaignAdult: 1 or 2 give true, while 0 or a negative value give
     * false.
     */
    val isCampaignAdult: Boolean
        get() = campaignAdult > 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pk)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(startDateTimestamp)
        parcel.writeLong(endDateTimestamp)
        parcel.writeLong(startDatePremiumTimestamp)
        parcel.writeString(services)
        parcel.writeString(url)
        parcel.writeString(image)
        parcel.writeString(startDayPremium)
        parcel.writeString(endDayPremium)
        parcel.writeInt(slotActive)
        // The flag travels as the int 1 or 0 and is read back as true for any non-zero value.
        parcel.writeInt(if (isCampaignActive) 1 else 0)
        parcel.writeInt(campaignAdult)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionElementCampaign> {
            override fun createFromParcel(parcel: Parcel): SectionElementCampaign {
                return SectionElementCampaign(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<SectionElementCampaign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
