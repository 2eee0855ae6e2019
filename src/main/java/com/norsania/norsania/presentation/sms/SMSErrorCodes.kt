/*
 * Server message codes for phone errors, and the JSON key naming the phone field.
 */
package com.norsania.norsania.presentation.sms

class SMSErrorCodes {

    companion object {
        const val phoneNotUniqueErrorCode = "msg0600011"
        const val phoneNotValidatedErrorCode = "msg0600010"
        const val phoneJSONKey = "member_phone1"
    }
}
