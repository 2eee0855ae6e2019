/*
 * Gson maps each lower-case JSON consent key to a constant; "advertising-thirdparties" becomes
 * PERSONAL_DATA.
 */
package com.norsania.norsania.model.myaccount.notifications

import com.google.gson.annotations.SerializedName

enum class ConsentType {
    @SerializedName("tracking") TRACKING,
    @SerializedName("profiling") PROFILING,
    @SerializedName("advertising") ADVERTISING,
    @SerializedName("advertising-thirdparties") PERSONAL_DATA
}
