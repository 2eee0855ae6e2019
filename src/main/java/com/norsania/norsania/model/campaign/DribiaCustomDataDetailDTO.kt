/*
 * Holds one campaign entry read by Gson and implements Parcelable so it can be written to a Parcel
 * and rebuilt from it in the same field order.
 */
package com.norsania.norsania.model.campaign

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DribiaCustomDataDetailDTO (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("show_adult_modal")
    val showAdultModal: Boolean
) : Parcelable
{
    // The write order here must match the read order in createFromParcel, and the Boolean goes in
    // as the Int 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeInt(if (showAdultModal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DribiaCustomDataDetailDTO> {
        override fun createFromParcel(parcel: Parcel): DribiaCustomDataDetailDTO {
            // Reads the four strings in write order and treats any nonzero Int as true; the !!
            // calls throw if a string was read back as null.
            return DribiaCustomDataDetailDTO(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DribiaCustomDataDetailDTO?> {
            return arrayOfNulls(size)
        }
    }
}
