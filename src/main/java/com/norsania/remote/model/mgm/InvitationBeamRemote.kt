/*
 * Gson envelope that reads the "sponsored_list" array into InvitationDataRemote items, empty when
 * the key is absent.
 */
package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InvitationBeamRemote(
  @SerializedName("sponsored_list") val sponsoredList: List<InvitationDataRemote> = emptyList()
)
