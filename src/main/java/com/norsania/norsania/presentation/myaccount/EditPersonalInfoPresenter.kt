/*
 * Loads the member's personal data into the form and saves edits built from a MemberDataBuilder,
 * both behind a progress dialog. Save errors go through onError and then proceedWithError. A
 * server error list with exactly one entry is checked for the phone field and two message codes,
 * which leads either to SMS validation or to a unique-phone message. Any other error list is
 * reported through the base presenter. setupScreen hides the second surname field on every call,
 * since isNotSpanishSpeaker returns a constant true.
 */
package com.norsania.norsania.presentation.myaccount

import com.norsania.data.providers.CountryProvider
import com.norsania.norsania.R
import com.norsania.norsania.manager.MyAccountManager
import com.norsania.norsania.model.myaccount.MemberDataBuilder
import com.norsania.norsania.presentation.BasePresenter
import com.norsania.norsania.ws.errors.ErrorCodeException
import com.norsania.norsania.ws.errors.NetworkException
import com.norsania.norsania.ws.errors.SessionException
import javax.inject.Inject

class EditPersonalInfoPresenter @Inject constructor() : BasePresenter<EditPersonalInfoView>("/app/myaccount/personalinfo") {

    @Inject
    lateinit var countryProvider: CountryProvider

    @Inject
    lateinit var mAccountManager: MyAccountManager


    fun getUserData() {

        executeWithProgressDialog(mAccountManager.getUserData(),
                { bean ->

                    view.fillUserData(bean.memberData)

                })
    }


    fun setupScreen() {

        if(isNotSpanishSpeaker()) {
            view.hideSecondSurnameField()
        }

    }


    fun editUserData(builder: MemberDataBuilder) {

        val toSave = builder.build()

        // Errors go to onError: an ErrorCodeException is matched to its field there, and any other
        // error that the base presenter did not show gets the general message.
        executeWithProgressDialog(mAccountManager.editUserData(toSave), { bean ->
            view.onUserDataUpdateSuccess(bean)
        }, { throwable ->
            onError(throwable)
        }, false)

    }


    private fun onError(throwable: Throwable) {
        if (throwable is ErrorCodeException) {
            proceedWithError(throwable)
        } else if (throwable !is SessionException && throwable !is NetworkException) {
            view.showErrorMessageByCode(R.string.msg0100500)
        }
    }


    private fun proceedWithError(errorCodeException: ErrorCodeException) {

        // A null list or any count other than one cannot be tied to one field. For example, two
        // entries go straight to showStandardError.
        if (errorCodeException.errors == null || errorCodeException.errors!!.size != 1) {
            //No se que error viene, mostramos el mensaje general
            showStandardError(errorCodeException)
        } else {
            // Both substrings must appear in the single entry. An entry that names member_phone1
            // but carries another code reaches the final else.
            if (errorCodeException.errors!![0].contains("member_phone1") && errorCodeException.errors?.get(0)!!.contains("msg0600010")) {
                // Teléfono no confirmado -> lanzar validación sms
                view.onGoToSMSValidation()
            } else if (errorCodeException.errors!![0].contains("member_phone1") && errorCodeException.errors?.get(0)!!.contains("msg0600011")){
                //Teléfono no único
                view.showErrorUniquePhone()
            } else {
                //Error no contemplado
                showStandardError(errorCodeException)
            }
        }
    }


    /**
     * Delegates to reportError in the base presenter, and no field-specific view method is called.
     */
    private fun showStandardError(errorCodeException: ErrorCodeException) {
        reportError(errorCodeException)
    }

    private fun isNotSpanishSpeaker(): Boolean {
        return true
    }
}
