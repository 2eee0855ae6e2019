/*
 * Holds the JSON "sponsored_list" array as InvitationData entries via Gson.
 */
package com.norsania.norsania.model.myaccount.mgm

import com.google.gson.annotations.SerializedName

data class InvitationBeam(
        @SerializedName("sponsored_list")
        val sponsoredList : List<InvitationData>)
