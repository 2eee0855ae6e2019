/*
 * Follows the forgot-password path from the login home, through the e-mail sign-in screen, into
 * ForgotPasswordActivity, whose e-mail field is a Compose node rather than an Android view. Under
 * Robolectric a started activity is only recorded, so the test builds the next screen from the
 * recorded intent. The final check counts the backend's reset requests, so the e-mail must reach
 * it exactly once.
 */
package com.norsania.norsania.ui.login.forgot

import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.login.email.LoginEmailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.appOn
import testing.launchLoginHome
import testing.settle
import testing.showsOver
import testing.startedForResult
import testing.tap
import testing.waitFor

/** Forgot password from the app's start: login home -> e-mail sign-in -> "forgot your password?" -> the e-mail typed asks the backend for the reset link. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest {
    private val backend = NorsaniaBackend().start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = backend.stop()

    @Test
    fun aMemberAsksForTheResetLink() {
        appOn(backend, signedIn = false)
        val home = launchLoginHome()
        home.findViewById<Button>(R.id.loginButton).performClick()
        settle()
        val (_, email) = startedForResult(home, LoginEmailActivity::class.java)
        email.findViewById<TextView>(R.id.forgotPasswordView).performClick()
        settle()
        val intent = shadowOf(email).nextStartedActivity ?: error("no screen opened")
        assertEquals(ForgotPasswordActivity::class.java.name, intent.component?.className)
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup().get()
        settle()

        // The e-mail field is the first semantics node that accepts text, so another editable node
        // found earlier would be picked instead.
        val field = waitFor(forgot) { it.config.getOrNull(SemanticsActions.SetText) != null } ?: error("no e-mail field")
        // Typing goes through the SetText semantics action, since a Compose field has no EditText
        // to call setText on.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ana@example.com"))
        settle()
        tap(forgot, app.getString(R.string.forgotPassword_send))

        assertTrue(showsOver(app.getString(R.string.forgotPassword_success_message)))
        // Listing every matching request checks the e-mail and also that exactly one reset call
        // was made.
        assertEquals(listOf("ana@example.com"), backend.requests().filter { it.path == "/public/forgotProcess" }.map { it.form["member_email"] })
    }
}
