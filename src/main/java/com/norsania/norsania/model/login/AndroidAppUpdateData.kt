package com.norsania.norsania.model.login

import androidx.annotation.Keep
import json.JsonKey

/**
 * JSON keys come from JsonKey, so renaming properties keeps parsing intact.
 */
@Keep
data class AndroidAppUpdateData(
    @JsonKey("versionCode") val versionCode: Int,
    @JsonKey("priorityValue") val priorityValue: Int
)
