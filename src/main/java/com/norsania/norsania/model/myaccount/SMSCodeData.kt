/*
 * Payload of SMSCodeBean's data key, holding only the sms string.
 */
package com.norsania.norsania.model.myaccount

import com.google.gson.annotations.SerializedName

data class SMSCodeData(
        @field:SerializedName("sms")
        val sms: String
)
