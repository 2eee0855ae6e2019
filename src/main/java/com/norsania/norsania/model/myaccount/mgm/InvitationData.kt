/*
 * Invitation record with no SerializedName, so its JSON keys must match the property names
 * exactly.
 */
package com.norsania.norsania.model.myaccount.mgm

data class InvitationData(
        val value: String,
        val value_raw: Int,
        val sponsored: String,
        val status : Int,
        val expires: Long,
        val id: Long)
