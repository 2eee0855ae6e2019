/*
 * Enum whose only constant, DorveNo, is the formType that every DorveNoConfiguration reports.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FormType {
    DorveNo
}
