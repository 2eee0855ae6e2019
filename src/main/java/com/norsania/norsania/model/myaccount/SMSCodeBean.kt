/*
 * Gson model for the SMS code response: status and debug strings plus an SMSCodeData payload.
 */
package com.norsania.norsania.model.myaccount

import com.google.gson.annotations.SerializedName

data class SMSCodeBean(
        @field:SerializedName("status")
        val status: String ,
        @field:SerializedName("debug")
        val debug: String ,
        @field:SerializedName("data")
        val data: SMSCodeData
)
