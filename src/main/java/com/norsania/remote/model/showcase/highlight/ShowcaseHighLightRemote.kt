/*
 * Carries the "mobile_plain_text" value, and its setter is private, so only Gson's reflective
 * field writes can fill it.
 */
package com.norsania.remote.model.showcase.highlight

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ShowcaseHighLightRemote {
        @SerializedName("mobile_plain_text")
        var mobilePlainText: String? = null
                private set
}
