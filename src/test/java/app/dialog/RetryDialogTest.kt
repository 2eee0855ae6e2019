/*
 * Opens RetryDialog on a bare activity with two counting callbacks and clicks each button in turn.
 * The counts show that each button runs only its own callback, exactly once, and that either
 * button closes the dialog. The dialog is shown again before the second click.
 */
package app.dialog

import android.app.Activity
import android.widget.Button
import com.norsania.br.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The error dialog of a failed step (the refund flow's submit): its buttons run what the caller asked for. */
@RunWith(RobolectricTestRunner::class)
class RetryDialogTest {

    @Test
    fun retryRunsTheRetryAndHelpRunsTheHelpEachClosingTheDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var retries = 0
        var helps = 0
        // The lambdas capture the counters, so each click shows up as a change in exactly one of
        // them.
        val dialog = RetryDialog(activity, onRetry = { retries++ }, onHelp = { helps++ })

        dialog.show()
        dialog.findViewById<Button>(R.id.retryView).performClick()
        assertEquals(1, retries)
        assertEquals(0, helps)
        assertFalse(dialog.isShowing)

        dialog.show()
        dialog.findViewById<Button>(R.id.helpView).performClick()
        assertEquals(1, retries)
        assertEquals(1, helps)
        assertFalse(dialog.isShowing)
    }
}
