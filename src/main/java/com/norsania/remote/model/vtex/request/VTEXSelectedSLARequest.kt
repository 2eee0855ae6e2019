package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep

import nm.c_2

/**
 * Picks one delivery SLA for the logistics item at itemIndex; all fields required.
 */
@Keep
data class VTEXSelectedSLARequest(
    @c_2("itemIndex")
    val itemIndex: Int,
    @c_2("selectedDeliveryChannel")
    val selectedDeliveryChannel: String,
    @c_2("selectedSla")
    val selectedSla: String

)
