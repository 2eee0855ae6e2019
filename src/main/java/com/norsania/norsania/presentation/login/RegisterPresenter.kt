/*
 * Drives the registration screen. A register click first checks an optional sponsor code, and only
 * then submits the registration, showing either success or a mapped error on the view. The sponsor
 * lookup runs without a progress dialog, while the registration call shows one. Each step also
 * sends analytics events to GATrack, Watson and Airship.
 */
package com.norsania.norsania.presentation.login

import com.norsania.data.providers.PreferenceProvider
import com.norsania.norsania.manager.SessionManager
import com.norsania.norsania.manager.myaccount.SponsorManager
import com.norsania.norsania.model.login.RegisterDataBuilder
import com.norsania.norsania.presentation.BasePresenter
import com.norsania.norsania.track.AirshipTrack
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.track.Screen
import com.norsania.norsania.tracking.Watson
import com.norsania.norsania.tracking.model.LoginData
import com.norsania.norsania.tracking.model.ScreenData
import javax.inject.Inject

class RegisterPresenter @Inject internal constructor(
    private val sessionManager: SessionManager,
    private val sponsorManager: SponsorManager,
    private val preferenceProvider: PreferenceProvider,
    private val errorMapper: RegisterErrorMapper
) : BasePresenter<RegisterView>("/app/public/register") {

    fun loadData() {
        view.loadView()
    }

    fun registerClicked(builder: RegisterDataBuilder) {
        val memberGodfatherCode = builder.memberGodfatherCode
        // Only a null code skips the sponsor lookup; an empty string is not null, so it still goes
        // to the lookup.
        if (memberGodfatherCode != null) {
            checkGodFatherCodeAndRegister(memberGodfatherCode, builder)
        } else {
            register(builder)
        }
        // The click event is sent whichever path was taken above and whatever the outcome.
        Watson.trackRegister(LoginData.createLoginData("click", "emailRegister"))
    }


    private fun checkGodFatherCodeAndRegister(code: String, builder: RegisterDataBuilder) {
        executeWithoutProgressDialog(sponsorManager.getSponsoredInfo(code), {
            // Registration goes ahead only when the lookup returns sponsor data; a null result or
            // null sponsorData shows the wrong-code error and stops.
            if (it?.sponsorData != null) {
                // Keeps the voucher value for the showcase's one-time godson popup.
                preferenceProvider.putString(
                    "FIRST_TIME_GODSON_VALUE",
                    it.sponsorData.godSonVoucherValue
                )
                register(builder)
            } else {
                view.showErrorWrongCode()
            }
        })
    }

    private fun register(builder: RegisterDataBuilder) {
        // The view's isMobileMode value is passed into build, so the request that is sent depends
        // on it.
        executeWithProgressDialog(sessionManager.register(builder.build(view.isMobileMode)), {
            trackOnEmailRegisterSuccess()
            view.onRegistrationSuccess(it)
        }, {
            // The user sees the mapped message before the error event is tracked.
            view.showError(errorMapper.map(it))
            trackOnEmailRegisterError(it.message)
        }, false)
    }

    private fun trackOnEmailRegisterSuccess() {
        val advertisingScreen = advertisingScreen
        val sharePersonalDataConsent = sharePersonalDataConsent
        // On success, two consent-related screen views are logged, using the fixed Screen.Register
        // values below.
        GATrack.Instance.trackView(advertisingScreen)
        GATrack.Instance.trackView(sharePersonalDataConsent)
        Watson.trackRegister(LoginData.createLoginData("success", "emailRegisterSuccess"))
    }

    private fun trackOnEmailRegisterError(message: String?) {
        Watson.trackRegister(LoginData.createLoginData("error", "emailRegisterError"))
    }

    private val advertisingScreen: String
        get() = Screen.Register.communicationEnable

    private val sharePersonalDataConsent: String
        get() = Screen.Register.adotmobDisable

    /**
     * Logs the register screen to all three analytics back ends, plus one extra GATrack view.
     */
    fun trackScreen() {
        GATrack.Instance.trackView("/public/register")
        GATrack.Instance.trackView(Screen.Register.askUserToChangeStatus)
        AirshipTrack.trackScreen("register")
        Watson.trackScreenData(ScreenData.createLoginScreen("/public/register", "Register"))
    }

    fun trackFacebookButtonClick() {
        GATrack.Instance.trackView("/public/facebookLogin")
        Watson.trackFacebookAuth(LoginData.createLoginData("click", "fbStart"))
    }
}
