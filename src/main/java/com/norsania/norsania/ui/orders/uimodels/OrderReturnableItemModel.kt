/*
 * Parcelable UI state for one returnable order line: whether it is checked, how many to return,
 * two reason choices and free-text comments, with visibility flags for each part of the form.
 * writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order. Adding, removing or reordering a field means changing both methods the
 * same way, or every later field is read from the wrong slot.
 */
package com.norsania.norsania.ui.orders.uimodels

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel as ReturnableLine

/**
 * UI item model of an [ReturnableLine]
 */
@Keep
@SuppressLint("ParcelCreator")
data class OrderReturnableItemModel(
    val returnableLine: ReturnableLine,
    var mustForceCheck: Boolean = false,
    var isChecked: Boolean? = null,
    var isQuantitySelectorVisible: Boolean? = null,
    var quantity: Int,
    var isReasonsContainerVisible: Boolean? = null,
    var firstReasonPosition: Int? = null,
    var isSecondReasonVisible: Boolean? = null,
    var secondReasonPosition: Int? = null,
    var isReasonCommentsVisible: Boolean? = null,
    var comments: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The line is stored with writeSerializable, so ReturnableLine must be Serializable, and
        // the reader casts it back.
        parcel.writeSerializable(returnableLine)
        // A non-null Boolean takes one int, 1 for true and 0 for false, and is read back as "!=
        // 0".
        parcel.writeInt(if (mustForceCheck) 1 else 0)

        // Nullable values are preceded by a presence flag
        if (isChecked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, false writes the ints 1 then 0, while null writes a single 0, so a
            // nullable field takes one or two ints.
            parcel.writeInt(if (isChecked!!) 1 else 0)
        }

        if (isQuantitySelectorVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isQuantitySelectorVisible!!) 1 else 0)
        }

        // quantity is non-null, so it is written with no presence flag.
        parcel.writeInt(quantity)

        if (isReasonsContainerVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReasonsContainerVisible!!) 1 else 0)
        }

        if (firstReasonPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because the flag comes first, a position of 0 is still told apart from null: 0 is
            // written as 1, 0, and null as 0.
            parcel.writeInt(firstReasonPosition!!)
        }

        if (isSecondReasonVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSecondReasonVisible!!) 1 else 0)
        }

        if (secondReasonPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(secondReasonPosition!!)
        }

        if (isReasonCommentsVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReasonCommentsVisible!!) 1 else 0)
        }

        // writeString accepts null itself, so comments needs no presence flag.
        parcel.writeString(comments)
    }

    companion object CREATOR : Parcelable.Creator<OrderReturnableItemModel> {
        override fun createFromParcel(parcel: Parcel): OrderReturnableItemModel? {
            val returnableLine: ReturnableLine = parcel.readSerializable() as ReturnableLine
            val mustForceCheck: Boolean = parcel.readInt() != 0
            // The second int is read only when the flag is non-zero, matching the writer; reading
            // it always would shift every later field.
            val isChecked: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isQuantitySelectorVisible: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val quantity: Int = parcel.readInt()
            val isReasonsContainerVisible: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val firstReasonPosition: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val isSecondReasonVisible: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val secondReasonPosition = if (parcel.readInt() == 0) null else parcel.readInt()
            val isReasonCommentsVisible: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val comments: String? = parcel.readString()

            // Arguments are positional and must follow the constructor's parameter order.
            return OrderReturnableItemModel(returnableLine, mustForceCheck, isChecked, isQuantitySelectorVisible, quantity, isReasonsContainerVisible, firstReasonPosition, isSecondReasonVisible, secondReasonPosition, isReasonCommentsVisible, comments)
        }

        override fun newArray(size: Int): Array<OrderReturnableItemModel?> = arrayOfNulls(size)
    }
}
