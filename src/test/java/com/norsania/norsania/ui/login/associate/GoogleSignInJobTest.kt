package com.norsania.norsania.ui.login.associate

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import backend.NorsaniaBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norsania.br.R
import com.norsania.norsania.ui.login.login.LoginHomeActivity
import com.norsania.norsania.ui.main.MainActivity
import googlesignin.GoogleClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.appOn
import testing.launchLoginHome
import testing.nextStarted
import testing.resultTo
import testing.settle
import testing.showsOver
import testing.startedForResult

/**
 * Sign in with Google from the app's start: the Google account is linked to no member yet, so the login
 * home opens "link accounts"; a wrong password is refused with its reason, the member's e-mail and password
 * link it, and the main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInJobTest {
    private val backend = NorsaniaBackend().start(0)
    private lateinit var home: LoginHomeActivity

    @After
    fun stop() {
        FirebaseRemoteConfig.getInstance().values.remove("enabled_google_login")
        // the stand-in keeps its account per JVM: signed out again
        if (::home.isInitialized) GoogleClient(home, "").signOut()
        backend.stop()
    }

    @Test
    fun aGoogleAccountIsLinkedToTheMemberAndSignsIn() {
        FirebaseRemoteConfig.getInstance().values["enabled_google_login"] = "true"
        appOn(backend, signedIn = false)
        home = launchLoginHome()
        val google = home.findViewById<Button>(R.id.googleSignin)
        assertTrue(google.isShown)

        GoogleClient.signInAs("google-id-token-ana")
        google.performClick()
        settle()
        assertEquals(listOf("/auth/thirdparty/member", "/auth/thirdparty/link"),
            backend.requests().map { it.path }.filter { it.startsWith("/auth/thirdparty/") })
        val (intent, associate) = startedForResult(home, AssociateAccountsActivity::class.java)

        associate.findViewById<EditText>(R.id.etAssociateEmail).setText("ana@example.com")
        associate.findViewById<EditText>(R.id.etAssociatePass).setText("errada9")
        associate.findViewById<CheckBox>(R.id.cbTerms).performClick()
        associate.findViewById<Button>(R.id.btnAssociateSignIn).performClick()
        settle()
        // A wrong password: the backend refuses it as the e-mail sign-in does, and the screen says why
        assertTrue(showsOver(associate.getString(R.string.msg_login_error)))
        ShadowDialog.getLatestDialog().dismiss()
        associate.findViewById<EditText>(R.id.etAssociatePass).setText("segredo1")
        associate.findViewById<Button>(R.id.btnAssociateSignIn).performClick()
        settle()
        val link = backend.requests().last { it.path == "/auth/thirdparty/google" }.form
        assertEquals(listOf("google-id-token-ana", "ana@example.com"), listOf(link["token"], link["email"]))
        assertTrue(associate.isFinishing)

        resultTo(home, intent, associate)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }
}
