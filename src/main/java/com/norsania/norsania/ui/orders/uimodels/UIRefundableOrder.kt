/*
 * Holds a return request being assembled in the UI and flattens it into an Android Parcel by hand.
 * writeToParcel and createFromParcel must handle the same fields in the same order, and each
 * nullable Int or time frame is preceded by an int flag: 0 for null, 1 for present.
 */
package com.norsania.norsania.ui.orders.uimodels

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel as ReturnableOrderLine
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UIRefundableOrder(
    val orderId: String = "",
    val selectedReturnableLines: List<ReturnableOrderLine> = listOf(),
    val selectedAddressId: Long = 0,
    val showWaybill: Boolean = false,
    val selectedTimeFrame: UIOrderReturnTimeFrame? = null,
    val totalAmount: String = "",
    val refundMethodId: Int? = null,
    val memberCPF: String? = null,
    val bonusable: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // The count goes first so the reader knows how many lines follow, and each line is written
        // through Java serialization.
        parcel.writeInt(selectedReturnableLines.size)
        selectedReturnableLines.forEach { line ->
            parcel.writeSerializable(line)
        }
        parcel.writeLong(selectedAddressId)
        parcel.writeInt(if (showWaybill) 1 else 0)
        if (selectedTimeFrame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After flag 1, the time frame writes its own fields, and its CREATOR reads them back
            // at the same position.
            selectedTimeFrame.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalAmount)
        if (refundMethodId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(refundMethodId)
        }
        // writeString accepts null, so memberCPF needs no presence flag, unlike refundMethodId.
        parcel.writeString(memberCPF)
        parcel.writeInt(if (bonusable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UIRefundableOrder> {
            override fun createFromParcel(parcel: Parcel): UIRefundableOrder {
                // The arguments are positional and are evaluated left to right, which keeps the
                // reads in writeToParcel's order. readString()!! throws if orderId or totalAmount
                // comes back null.
                return UIRefundableOrder(
                    parcel.readString()!!,
                    mutableListOf<ReturnableOrderLine>().apply {
                        // The count written first decides how many lines are read and appended in
                        // order, and a count of 0 gives an empty list.
                        val currentListSize = parcel.readInt()
                        repeat(currentListSize) { currentPosition ->
                            add(currentPosition, parcel.readSerializable() as ReturnableOrderLine)
                        }
                    },
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else UIOrderReturnTimeFrame.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<UIRefundableOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
