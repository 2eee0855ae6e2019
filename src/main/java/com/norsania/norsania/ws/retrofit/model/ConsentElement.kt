/*
 * Gson-mapped consent entry that pairs a ConsentType with its on/off flag, read from the JSON keys
 * type and value.
 */
package com.norsania.norsania.ws.retrofit.model

import com.google.gson.annotations.SerializedName
import com.norsania.norsania.model.myaccount.notifications.ConsentType

data class ConsentElement(
    @SerializedName("type") val type: ConsentType,
    @SerializedName("value") val value: Boolean
)
