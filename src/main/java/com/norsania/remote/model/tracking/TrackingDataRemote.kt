package com.norsania.remote.model.tracking

import androidx.annotation.Keep
import nm.c_2

/**
 * Kept through code shrinking. The member field has no default, so it is required.
 */
@Keep
data class TrackingDataRemote(
    @c_2("member")
    val memberDataTracking : TrackingMemberDataRemote
)
