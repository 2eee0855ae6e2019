/*
 * Holds one product size's id, optional name and stock counts, filled from JSON by Gson and sent
 * between Android components as a Parcelable.
 */
package com.norsania.remote.model.products.detail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductSizeDetailRemote(
    var id: String = "",
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("_stock")
    var stocks: List<Int> = listOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSizeDetailRemote> {
            override fun createFromParcel(parcel: Parcel): ProductSizeDetailRemote {
                // Reads values in the same order writeToParcel writes them. The stock list is
                // rebuilt from a length read first, so stocks [3, 0, 5] arrive as 3 followed by
                // three ints. The !! throws if a null id string is read.
                return ProductSizeDetailRemote(
                    parcel.readString()!!,
                    parcel.readString(),
                    MutableList(parcel.readInt()) { parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<ProductSizeDetailRemote?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(id)
            writeString(name)
            writeInt(stocks.size)
            stocks.forEach {
                writeInt(it)
            }
        }
}
