/*
 * Reports which block of results arrived and whether another follows, defaulting to block 0 and
 * false.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductBlockRemote(
    @SerializedName("current_block")
    val currentBlock: Int = 0,
    @SerializedName("more_blocks")
    val hasMoreBlocks: Boolean = false
)
