package com.norsania.norsania.ui.login.associate

import android.widget.Button
import backend.NorsaniaBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.launchLoginHome
import testing.nextStarted
import testing.settle

/**
 * Sign in with Google from the app's start: no Google account is signed in on this machine, so the tap
 * reaches no social sign-in of the backend and the login home stays.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() {
        FirebaseRemoteConfig.getInstance().values.remove("enabled_google_login")
        backend.stop()
    }

    @Test
    fun withNoGoogleAccountTheLoginHomeStays() {
        FirebaseRemoteConfig.getInstance().values["enabled_google_login"] = "true"
        appOn(backend, signedIn = false)
        val home = launchLoginHome()
        val google = home.findViewById<Button>(R.id.googleSignin)
        assertTrue(google.isShown)

        google.performClick()
        settle()
        assertTrue(backend.requests().none { it.path.startsWith("/auth/thirdparty/") })
        assertNull(nextStarted())
        assertFalse(home.isFinishing)
    }
}
