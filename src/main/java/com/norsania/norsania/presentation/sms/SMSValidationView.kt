/*
 * Callbacks for the SMS presenter: code request success or failure, then validation success, wrong
 * code, or attempt limit reached.
 */
package com.norsania.norsania.presentation.sms

import com.norsania.norsania.model.myaccount.SMSCodeData
import com.norsania.norsania.presentation.BaseView

interface SMSValidationView : BaseView {
    fun onSMSCodeDataError()
    fun onSMSCodeDataSuccess(smsCodeData: SMSCodeData)
    fun onValidationSuccess()
    fun onValidationWrongCodeError()
    fun onValidationMaxAttemptsError()
}
