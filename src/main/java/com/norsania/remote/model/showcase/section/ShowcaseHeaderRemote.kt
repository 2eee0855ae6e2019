/*
 * Optional showcase header metadata: a template name, a numeric classification and an expiry kept
 * as an unparsed string.
 */
package com.norsania.remote.model.showcase.section

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShowcaseHeaderRemote(
        @SerializedName("template") val template: String? = null,
        @SerializedName("classification") val classification: Int? = null,
        @SerializedName("expires_at") val expiresAt: String? = null
)
