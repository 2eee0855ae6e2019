/*
 * Holds the sponsored invitation list, which stays empty when "sponsored_list" is absent.
 */
package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InvitationRemote(
    @SerializedName("sponsored_list") val sponsoredList: List<InvitationDataRemote> = emptyList(),
)
