/*
 * Registers a new member with the required_phone remote flag on, then follows the phone validation
 * that the main screen opens. The form's result goes back to the login home, which signs in and
 * starts MainActivity. That intent is built into a real activity so its PhoneValidationDialog can
 * appear. The dialog asks for an SMS, and the test reads the code the backend issued. It enters a
 * different code first to see the refusal, then the real one. The flag is global to the process,
 * so teardown removes it.
 */
package com.norsania.norsania.ui.login.register

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import app.validatephone.PhoneValidationDialog
import backend.NorsaniaBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norsania.br.R
import com.norsania.norsania.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.appOn
import testing.eventually
import testing.launchLoginHome
import testing.nextStarted
import testing.resultTo
import testing.settle
import testing.startedForResult
import testing.viewTexts

/**
 * Register from the app's start (the phone asked, as the remote flag says): login home -> register form ->
 * the new member is signed in and the main screen opens, which asks to validate the phone: the code the
 * backend sent by SMS validates it (a wrong one is refused).
 */
@RunWith(RobolectricTestRunner::class)
class RegisterJobTest {
    private val backend = NorsaniaBackend().start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        FirebaseRemoteConfig.getInstance().values.remove("required_phone")
        backend.stop()
    }

    @Test
    fun aNewMemberRegistersAndValidatesThePhoneBySms() {
        FirebaseRemoteConfig.getInstance().values["required_phone"] = "true"
        appOn(backend, signedIn = false)
        val home = launchLoginHome()
        home.findViewById<Button>(R.id.registerButton).performClick()
        settle()
        val (registerIntent, register) = startedForResult(home, RegisterActivity::class.java)

        assertTrue(register.findViewById<EditText>(R.id.phoneEditText).isShown)
        register.findViewById<EditText>(R.id.emailEditText).setText("bia@example.com")
        register.findViewById<EditText>(R.id.passwordEditText).setText("segredo2")
        register.findViewById<EditText>(R.id.phoneEditText).setText("11912345678")
        register.findViewById<Button>(R.id.womanButton).performClick()
        register.findViewById<CheckBox>(R.id.conditionCheck).performClick()
        register.findViewById<Button>(R.id.becomeAMemberButton).performClick()
        settle()
        // The form finishing shows that the backend accepted the registration and the screen ended
        // itself.
        assertTrue(register.isFinishing)
        val form = backend.requests().last { it.path == "/public/registerProcess" }.form
        assertEquals(listOf("bia@example.com", "segredo2", "11912345678"), listOf(form["member_email"], form["member_password"], form["member_phone1"]))

        // The form's result reaches the login home, which signs the new member in and opens the main screen
        resultTo(home, registerIntent, register)
        // The login request carries the e-mail typed in the form, so the home signed in with the
        // form's result.
        assertEquals("bia@example.com", backend.requests().last { it.path == "/auth/login" }.form["member_login_email"])
        val mainIntent = nextStarted() ?: error("no main screen")
        assertEquals(MainActivity::class.java.name, mainIntent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        settle()

        // The main screen asks the new member to validate the phone given
        var popup: PhoneValidationDialog? = null
        // The dialog appears asynchronously, so the fragment list is polled, and the match is kept
        // in popup as a side effect of the check.
        assertTrue(eventually { main.supportFragmentManager.fragments.filterIsInstance<PhoneValidationDialog>().firstOrNull().also { popup = it } != null })
        val dialog = popup!!.requireView()
        // Waiting for the prefilled phone ensures the dialog has loaded the member's number before
        // the update is sent.
        assertTrue(eventually { dialog.findViewById<EditText>(R.id.phoneEditText).text.toString() == "11912345678" })
        dialog.findViewById<Button>(R.id.button_update).performClick()
        settle()
        // smsCode gives the code the backend issued for that number, or null when no SMS was
        // requested.
        val code = backend.smsCode("11912345678") ?: error("no SMS sent")

        // The wrong code is chosen to differ from the real one: 111111 if the issued code is
        // 000000, otherwise 000000.
        dialog.findViewById<EditText>(R.id.otpEditText).setText(if (code == "000000") "111111" else "000000")
        dialog.findViewById<Button>(R.id.button_confirm).performClick()
        settle()
        assertTrue(eventually { app.getString(R.string.sms_error_wrong_code_text) in viewTexts(dialog) })

        dialog.findViewById<EditText>(R.id.otpEditText).setText(code)
        dialog.findViewById<Button>(R.id.button_confirm).performClick()
        settle()
        assertTrue(eventually { app.getString(R.string.sms_validation_success) in viewTexts(dialog) })
        // The validation endpoint takes the phone and the code in its path, so the match is on the
        // path suffix.
        assertTrue(backend.requests().any { it.path.endsWith("/phone/11912345678/code/$code") })
    }
}
