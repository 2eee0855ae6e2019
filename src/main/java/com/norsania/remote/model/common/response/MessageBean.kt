/*
 * Holds one message entry parsed by Gson; each field is @Expose-marked with an explicit JSON name,
 * and @Keep protects it from shrinking.
 */
package com.norsania.remote.model.common.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class MessageBean {
    @Expose
    @SerializedName("description")
    var description: String? = null
    @Expose
    @SerializedName("detail")
    var detail: String? = null
    @Expose
    @SerializedName("id")
    var id: String? = null
    @Expose
    @SerializedName("source")
    var source: String? = null
    @Expose
    @SerializedName("type")
    var type: String? = null
    /**
     * Unlike the other fields, code is non-null with an empty default, and ResponseWS reads it as
     * an error fallback.
     */
    @Expose
    @SerializedName("code")
    var code: String = ""

}
