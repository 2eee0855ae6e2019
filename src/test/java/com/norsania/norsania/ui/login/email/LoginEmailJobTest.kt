package com.norsania.norsania.ui.login.email

import android.widget.Button
import android.widget.EditText
import app.ui3.ValidationHelper
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testing.appOn
import testing.launchLoginHome
import testing.nextStarted
import testing.nodes
import testing.settle
import testing.resultTo
import testing.showsOver
import testing.startedForResult
import testing.texts
import testing.viewTexts
import testing.windowsOver

/** Sign-in by e-mail from the app's start: no stored member -> login home -> e-mail login (a wrong password shows the backend's refusal) -> MainActivity, with no error shown. */
@RunWith(RobolectricTestRunner::class)
class LoginEmailJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aMemberSignsInWithEmailAndReachesTheMainScreen() {
        appOn(backend, signedIn = false)
        val app = RuntimeEnvironment.getApplication()
        val home = launchLoginHome()

        home.findViewById<Button>(R.id.loginButton).performClick()
        settle()
        val (emailIntent, email) = startedForResult(home, LoginEmailActivity::class.java)
        email.findViewById<EditText>(R.id.emailEditText).setText("ana@example.com")
        // A wrong password: the backend refuses it, the screen stays and shows why
        email.findViewById<EditText>(R.id.passwordEditText).setText("errada9")
        email.findViewById<Button>(R.id.loginButton).performClick()
        settle()
        assertTrue(showsOver(app.getString(R.string.msg_login_error)))
        assertFalse(email.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()

        email.findViewById<EditText>(R.id.passwordEditText).setText("segredo1")
        email.findViewById<Button>(R.id.loginButton).performClick()
        settle()
        assertTrue(email.isFinishing)
        assertEquals(ValidationHelper.md5Hex("segredo1"), backend.requests().last { it.path.endsWith("/auth/login") }.form["member_login_password"])

        // The e-mail screen's result reaches the login home, which opens the main screen
        resultTo(home, emailIntent, email)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        // with no error over the login home: the member's tracking data, asked after the sign-in, loads
        settle()
        assertFalse(windowsOver().any { w -> (nodes(w).flatMap { it.texts() } + viewTexts(w)).any { "Algo deu errado" in it } })
    }
}
