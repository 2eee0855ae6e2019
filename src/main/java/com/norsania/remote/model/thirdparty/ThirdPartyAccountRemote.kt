package com.norsania.remote.model.thirdparty

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norsania.remote.model.common.response.MessageBean

/**
 * Payload of the social sign-in calls: the member found, or a message whose code says why not
 * ("200_002" unknown account, "200_003" the e-mail belongs to another account).
 */
@Keep
data class ThirdPartyAccountRemote(
    @SerializedName("member") val member: ThirdPartyMemberRemote? = null,
    @SerializedName("message") val message: MessageBean? = null
)
