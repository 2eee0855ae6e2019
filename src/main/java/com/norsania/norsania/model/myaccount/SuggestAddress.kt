/*
 * Extends Address with four Gson-mapped strings and keeps them through Parcelable: writeToParcel
 * appends them after the superclass data, and the Parcel constructor, reached via CREATOR, reads
 * them back in the same order.
 */
package com.norsania.norsania.model.myaccount

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norsania.norsania.model.droppoint.Address

class SuggestAddress : Address {


    @SerializedName("source")
    var source: String = ""

    @SerializedName("geocodingAccuracy")
    var geocodingAccuracy: String = ""

    @SerializedName("line1")
    var line1: String = ""

    @SerializedName("line2")
    var line2: String = ""

    constructor() : super()

    /**
     * Reads must follow super(in) and match writeToParcel's order; a null string becomes empty so
     * the fields stay non-null.
     */
    @SuppressLint("ParcelClassLoader")
    protected constructor(`in`: Parcel) : super(`in`) {
        source = `in`.readString() ?: ""
        geocodingAccuracy = `in`.readString() ?: ""
        line1 = `in`.readString() ?: ""
        line2 = `in`.readString() ?: ""
    }

    /**
     * Leaves the four added fields empty and sets only the street name through Address.
     */
    constructor(streetName: String) : super() {
       setStreetName(streetName)
    }

    /**
     * True only when source is exactly "auto"; empty or other values give false.
     */
    val isUserInput: Boolean
        get() = source == "auto"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(source)
        dest.writeString(geocodingAccuracy)
        dest.writeString(line1)
        dest.writeString(line2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SuggestAddress> = object : Parcelable.Creator<SuggestAddress> {
            override fun createFromParcel(`in`: Parcel): SuggestAddress {
                return SuggestAddress(`in`)
            }

            override fun newArray(size: Int): Array<SuggestAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
