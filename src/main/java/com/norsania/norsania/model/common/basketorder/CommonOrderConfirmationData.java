/*
 * Holds the order and campaign PKs plus two estimated ship dates as text, filled by Gson from JSON
 * and passed between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the fields in the same order, two ints then two strings, because a Parcel carries no
 * field names.
 */
package com.norsania.norsania.model.common.basketorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonOrderConfirmationData implements Parcelable
{
    /**
     * A primitive int, so a missing order_PK key leaves 0 rather than null.
     */
    @SerializedName("order_PK")
    private int pk;

    @SerializedName("campaign_PK")
    private int campaignPK;

    @SerializedName("estimated_shipdate")
    private String estimatedShipDate;

    @SerializedName("estimated_maxshipdate")
    private String estimatedMaxShipDate;

    public int getPK()
    {
        return pk;
    }

    public int getCampaignPK()
    {
        return campaignPK;
    }

    public String getEstimatedShipDate()
    {
        return estimatedShipDate;
    }

    public String getEstimatedMaxShipDate()
    {
        return estimatedMaxShipDate;
    }

    public CommonOrderConfirmationData()
    {
    }

    protected CommonOrderConfirmationData(Parcel in)
    {
        // Reads in exactly the order writeToParcel wrote: pk, campaignPK, then the two dates.
        // Adding a field means inserting it at the same position in both methods.
        pk = in.readInt();
        campaignPK = in.readInt();
        estimatedShipDate = in.readString();
        estimatedMaxShipDate = in.readString();
    }

    public static final Creator<CommonOrderConfirmationData> CREATOR = new Creator<CommonOrderConfirmationData>()
    {
        @Override
        public CommonOrderConfirmationData createFromParcel(Parcel in)
        {
            return new CommonOrderConfirmationData(in);
        }

        @Override
        public CommonOrderConfirmationData[] newArray(int size)
        {
            return new CommonOrderConfirmationData[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(pk);
        parcel.writeInt(campaignPK);
        parcel.writeString(estimatedShipDate);
        parcel.writeString(estimatedMaxShipDate);
    }
}
