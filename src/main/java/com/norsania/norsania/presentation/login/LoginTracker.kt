/*
 * Sends login and registration analytics events to several trackers (NorsaniaTrack, GATrack and
 * Watson) from one injectable class. trackLogin records user properties first. It then maps the
 * method, the outcome and the auto-login flag to a status and label pair for Watson. The
 * deprecated helpers only flip static GATrack flags.
 */
package com.norsania.norsania.presentation.login

import android.content.Context
import com.norsania.norsania.marketplace.view.productListing.MyAccountDataProvider
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.track.NorsaniaTrack
import com.norsania.norsania.tracking.Watson
import com.norsania.norsania.tracking.model.LoginData
import com.norsania.norsania.tracking.model.ScreenData
import javax.inject.Inject

class LoginTracker @Inject constructor(
    private val tracker: NorsaniaTrackProvider,
    private val myAccountDataProvider: MyAccountDataProvider
) {

    fun signedInTrack(@NorsaniaTrack.MethodSignUp method: String) {
        tracker.norsaniaTrack().onSignedIn(method)
        Watson.trackLogedIn()
    }

    fun registrationTrack(@NorsaniaTrack.MethodSignUp method: String) {
        tracker.norsaniaTrack().onCompletedRegistration(method)
        GATrack.Instance.onCompletedRegistration()
    }

    @JvmOverloads
    fun trackLogin(
        context: Context,
        loginMethod: String,
        success: Boolean,
        gatoEnabled: Boolean,
        isAutoLogin: Boolean,
        errorMessage: String? = ""
    ) {
        // User properties are set first, so they are in place before the login events below are
        // sent.
        trackLoginUserProperties()
        tracker.norsaniaTrack().onLogin(context)
        val nameActionAndLabel = createNameActionAndLabel(loginMethod, success, isAutoLogin)
        val status = nameActionAndLabel[0]
        val label = nameActionAndLabel[1]
        Watson.trackLogin(LoginData.createLoginData(status, label, gatoEnabled))
    }

    fun trackLoginClick(isAutoLogin: Boolean) {
        // Auto-logins send no click event; only a manual login counts as a click.
        if (!isAutoLogin) {
            Watson.trackLogin(LoginData.createLoginData("click", "emailLogin"))
        }
    }

    fun trackLoginUserProperties() {
        Watson.setMemberPkAndUserChannels(
            myAccountDataProvider.memberPk(),
            myAccountDataProvider.memberChannels()
        )
    }

    fun trackScreen() {
        Watson.trackScreenData(ScreenData.createLoginScreen("/public/login", "Login"))
    }

    /**
     * Auto-login is checked first, so it wins over the method: autoLogin true with success false
     * gives ["error", "autoLoginError"] whatever loginMethod is. An unknown method falls to the
     * else branch, which gives an empty status and label.
     */
    private fun createNameActionAndLabel(
        loginMethod: String,
        success: Boolean,
        autoLogin: Boolean
    ): Array<String> {
        return when {
            autoLogin && success -> arrayOf("success", "autoLoginSuccess")
            autoLogin && !success -> arrayOf("error", "autoLoginError")
            loginMethod == FACEBOOK && success -> arrayOf("success", "fbLoginSuccess")
            loginMethod == EMAIL && success -> arrayOf("success", "emailLoginSuccess")
            loginMethod == FACEBOOK && !success -> arrayOf("error", "fbLoginError")
            loginMethod == EMAIL && !success -> arrayOf("error", "emailLoginError")
            else -> arrayOf("", "", "")
        }
    }

    @Deprecated("Should be removed with old analytics", ReplaceWith(""))
    fun initSession() {
        // The session flag is raised only when a member key is already known.
        if (GATrack.MEMBER_PK != null) {
            GATrack.NEW_SESSION = true
        }
    }

    @Deprecated("Should be removed with old analytics", ReplaceWith(""))
    fun startFacebookSession() {
        // Marks a Facebook login in progress; onLoginProcessSuccess resets it to "0".
        GATrack.FACEBOOK_LOGIN = "1"
    }

    @Deprecated("Should be removed with old analytics", ReplaceWith(""))
    fun onLoginProcessSuccess() {
        GATrack.FACEBOOK_LOGIN = "0"
    }
}
