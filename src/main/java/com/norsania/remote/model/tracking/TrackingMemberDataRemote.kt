package com.norsania.remote.model.tracking

import androidx.annotation.Keep
import nm.c_2

/**
 * Kept through code shrinking. The member1 field has no default, so it is required.
 */
@Keep
data class TrackingMemberDataRemote(
    @c_2("member1")
    val memberTracking : TrackingMemberRemote
)
