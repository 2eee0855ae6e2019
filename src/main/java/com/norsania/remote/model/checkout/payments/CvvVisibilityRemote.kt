/*
 * Single flag; without SerializedName, Gson reads the JSON key cvvIsVisible.
 */
package com.norsania.remote.model.checkout.payments

import androidx.annotation.Keep

@Keep
data class CvvVisibilityRemote(
  val cvvIsVisible: Boolean
)
