package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import nm.c_2

/**
 * A missing "sponsored_list" key yields an empty list rather than null.
 */
@Keep
data class InvitationBeamRemote(
  @c_2("sponsored_list") val sponsoredList: List<InvitationDataRemote> = emptyList()
)
