/*
 * Models the JSON object whose "android" key holds the Android update data.
 */
package com.norsania.norsania.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppUpdateData(
    @SerializedName("android") val android: AndroidAppUpdateData
)
