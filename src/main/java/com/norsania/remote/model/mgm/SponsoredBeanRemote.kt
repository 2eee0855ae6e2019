package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import nm.c_2

/**
 * "sponsored_data" has no default, so the payload must carry it.
 */
@Keep
data class SponsoredBeanRemote(
  @c_2("sponsored_data") val sponsoredData: SponsoredDataRemote
)
