/*
 * Carries a PIX payment's URL, code, ids, first-time flag, order group, seller count and business
 * type between Android components as a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep exactly the same field order and encodings, since values are
 * read back by position, not by name.
 */
package com.norsania.norsania.ui.checkout.pix.uievents

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.norsania.core.model.enums.BusinessType

@Keep
data class PixPaymentData(
    val url: String = "",
    val code: String = "",
    val paymentId: String = "",
    val transactionId: String? = null,
    val isFTB: Boolean = false,
    val orderGroup: String? = null,
    val numSellers: Int = 1,
    val businessType: BusinessType = BusinessType.FLASH_SALES
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(code)
        dest.writeString(paymentId)
        dest.writeString(transactionId)
        // The boolean is written as 1 or 0, and the reader takes any nonzero value as true.
        dest.writeInt(if (isFTB) 1 else 0)
        dest.writeString(orderGroup)
        dest.writeInt(numSellers)
        // Stored by constant name; valueOf on read throws if the name matches no BusinessType
        // constant.
        dest.writeString(businessType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PixPaymentData> {
            override fun createFromParcel(parcel: Parcel): PixPaymentData {
                return PixPaymentData(
                    url = parcel.readString()!!,
                    code = parcel.readString()!!,
                    paymentId = parcel.readString()!!,
                    transactionId = parcel.readString(),
                    isFTB = parcel.readInt() != 0,
                    orderGroup = parcel.readString(),
                    numSellers = parcel.readInt(),
                    businessType = BusinessType.valueOf(parcel.readString()!!)
                )
            }

            // Creates an all-null array of the requested size for reading arrays of this type.
            override fun newArray(size: Int): Array<PixPaymentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
