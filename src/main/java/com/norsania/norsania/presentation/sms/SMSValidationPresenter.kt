/*
 * Drives SMS phone verification: one call asks the account manager to send a code to a phone, and
 * a second submits the code the user typed. Both read the member key from the shared account data
 * and run the request through the base presenter's progress-dialog helper, which hands each result
 * back to the view. Any failure while requesting a code, whatever its type, reaches the same view
 * callback.
 */
package com.norsania.norsania.presentation.sms

import com.norsania.norsania.manager.MyAccountManager
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.presentation.BasePresenter
import com.norsania.norsania.ws.errors.TooManyRequestsException
import com.norsania.norsania.ws.errors.UnathorizedException
import javax.inject.Inject

class SMSValidationPresenter @Inject constructor() : BasePresenter<SMSValidationView>("/sms/validation") {

    @Inject
    lateinit var mAccountManager: MyAccountManager

    fun requestSMSData(phone: String) {
        val idMemberR: String = MyaccountData.sharedInstance().memberPK
        executeWithProgressDialog(mAccountManager.requestSMSCode(idMemberR, phone), { view.onSMSCodeDataSuccess(it) }, { onRequestSmsError() }, false)
    }

    private fun onRequestSmsError() {
        view.onSMSCodeDataError()
    }

    fun validateSMS(phone: String, code: String) {
        val idMemberR: String = MyaccountData.sharedInstance().memberPK
        executeWithProgressDialog(mAccountManager.validateSMSCode(idMemberR, phone, code ), { view.onValidationSuccess() }, { onValidationError(it) }, false)
    }

    private fun onValidationError(error: Throwable) {
        // An unauthorized error means a wrong code and a too-many-requests error means the attempt
        // limit was reached; any other failure goes to the generic error reporter.
        when (error) {
            is UnathorizedException -> view.onValidationWrongCodeError()
            is TooManyRequestsException -> view.onValidationMaxAttemptsError()
            else -> reportError(error, true)
        }
    }
}
