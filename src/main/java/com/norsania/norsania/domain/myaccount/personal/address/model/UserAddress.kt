/*
 * Holds a user's postal address as seventeen non-null strings and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields in constructor order, and CREATOR
 * reads them back in that same order. The two sequences must stay aligned: adding, removing or
 * reordering a field in one place but not the other shifts each later value into the wrong
 * property.
 */
package com.norsania.norsania.domain.myaccount.personal.address.model

import android.os.Parcel
import android.os.Parcelable

data class UserAddress(

        val pk: String,
        val addressTypeId: String,
        val addressTypeDescription: String,
        val receiverName: String,
        val streetTypeId: String,
        val streetDescription: String,
        val streetName: String,
        val streetNumberTypeId: String,
        val streetNumberDescription: String,
        val streetNumber: String,
        val staircase: String,
        val floor: String,
        val zipCode: String,
        val city: String,
        val phone: String,
        val state: String,
        val italianSurname: String

): Parcelable {

    /**
     * Returns 0 because the parcel carries only strings, with no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * with(out) makes each writeString call target the outgoing parcel; flags is not used.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(pk)
        writeString(addressTypeId)
        writeString(addressTypeDescription)
        writeString(receiverName)
        writeString(streetTypeId)
        writeString(streetDescription)
        writeString(streetName)
        writeString(streetNumberTypeId)
        writeString(streetNumberDescription)
        writeString(streetNumber)
        writeString(staircase)
        writeString(floor)
        writeString(zipCode)
        writeString(city)
        writeString(phone)
        writeString(state)
        writeString(italianSurname)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = object : Parcelable.Creator<UserAddress> {
            // Each readString() result is asserted with !!, so a null string in the parcel throws
            // instead of building an address.
            override fun createFromParcel(source: Parcel): UserAddress =
                    UserAddress(
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!
                    )

            // The array starts with every slot null, and the caller fills it.
            override fun newArray(size: Int): Array<UserAddress?> = arrayOfNulls(size)
        }
    }

}
