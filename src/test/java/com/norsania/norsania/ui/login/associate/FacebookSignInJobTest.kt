/*
 * Runs the Facebook sign-in from the login home with no stored member. A remote-config flag shows
 * the button, and the click starts the SDK's login activity for a result. The test answers that
 * activity itself, with a token result built from the SDK's own request. It then checks the form
 * the backend received and that "link accounts" was started for a result. The flag and the SDK's
 * login state outlive the test, so teardown clears both before stopping the backend.
 */
package com.norsania.norsania.ui.login.associate

import android.app.Activity
import android.content.Intent
import android.widget.Button
import backend.NorsaniaBackend
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.LoginManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.appOn
import testing.launchLoginHome
import testing.settle
import testing.startedForResult

/**
 * Sign in with Facebook from the app's start: the login home opens the Facebook SDK's login screen, whose
 * answer (a test's own, with the granted token) reaches the backend; the token is linked to no member yet,
 * so "link accounts" opens.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookSignInJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() {
        FirebaseRemoteConfig.getInstance().values.remove("is_facebook_login_enabled")
        LoginManager.getInstance().logOut()
        backend.stop()
    }

    @Test
    fun aFacebookTokenReachesTheBackendAndOpensLinkAccounts() {
        FirebaseRemoteConfig.getInstance().values["is_facebook_login_enabled"] = "true"
        appOn(backend, signedIn = false)
        val home = launchLoginHome()
        val facebook = home.findViewById<Button>(R.id.facebookSignin)
        assertTrue(facebook.isShown)

        facebook.performClick()
        settle()
        // The recorded intent carries the SDK's own login request, which the result sent back must
        // echo.
        val login = shadowOf(home).nextStartedActivityForResult?.intent ?: error("the Facebook login did not open")
        val request = login.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // The token takes the request's permissions, so every permission the SDK asked for comes
        // back as granted.
        val token = AccessToken("fb-token-ana", FacebookSdk.getApplicationId(), "fb-ana", request.permissions, null, null, null, null, null, null)
        shadowOf(home).receiveResult(login, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        settle()

        val member = backend.requests().single { it.path == "/auth/thirdparty/member" }.form
        // The backend form reuses the email and password fields: the provider name and the token
        // travel in them.
        assertEquals(listOf("facebook", "fb-token-ana"), listOf(member["email"], member["password"]))
        startedForResult(home, AssociateAccountsActivity::class.java)
    }
}
