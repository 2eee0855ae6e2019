package com.norsania.norsania.model.login

import androidx.annotation.Keep
import json.JsonKey

/**
 * Expects the update data nested under an "android" object.
 */
@Keep
data class AppUpdateData(
    @JsonKey("android") val android: AndroidAppUpdateData
)
