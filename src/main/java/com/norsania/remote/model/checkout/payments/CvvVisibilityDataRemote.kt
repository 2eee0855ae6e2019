package com.norsania.remote.model.checkout.payments

import B8.c_2
import androidx.annotation.Keep

/**
 * Unlike the CEP models, cvv has no default, so its key is expected in the data.
 */
@Keep
data class CvvVisibilityDataRemote(
  @c_2("cvv") val cvv: Map<String, CvvVisibilityRemote>
)
