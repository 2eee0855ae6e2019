package com.norsania.norsania.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so renaming properties keeps parsing intact.
 */
@Keep
data class AndroidAppUpdateData(
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("priorityValue") val priorityValue: Int
)
