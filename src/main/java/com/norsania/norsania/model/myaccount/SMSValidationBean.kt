/*
 * Gson model for the SMS validation response: status and debug strings plus an SMSData payload.
 */
package com.norsania.norsania.model.myaccount

import com.google.gson.annotations.SerializedName

data class SMSValidationBean(
        @field:SerializedName("status")
        val status: String ,
        @field:SerializedName("debug")
        val debug: String ,
        @field:SerializedName("data")
        val data: SMSData
)
