/*
 * Checks both halves of a screen's error path. BaseMvvmViewModel.checkError emits a ShowError
 * event on eventFlow, collected here on the main looper. ErrorDialogPresenter.showError opens an
 * AlertDialog on an activity with the message for the error kind, and shows no new dialog while
 * one is open.
 */
package app.ui

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.errors.ApiError
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.br.R
import events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A screen's errors: the view model's error event and the dialog the presenter shows for it. */
@RunWith(RobolectricTestRunner::class)
class ErrorHandlingTest {

    class Screen : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate so that the AppCompat AlertDialog shown later
            // finds an AppCompat theme.
            setTheme(R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    class ScreenViewModel : BaseMvvmViewModel() {
        /**
         * Passes shouldFinishOnAccept as true, and the emitted event carries it as its last field.
         */
        fun fail(error: ApiError) = checkError(error, shouldFinishOnAccept = true)
    }

    @Test
    fun aViewModelErrorReachesTheScreenAsShowErrorWithTheGenericTitle() {
        val events = mutableListOf<UiEvent>()
        val scope = CoroutineScope(Dispatchers.Main)
        val viewModel = ScreenViewModel()
        // The collector is launched before the error is raised, so the emission has a subscriber.
        scope.launch { viewModel.eventFlow.collect { events += it } }

        viewModel.fail(ApiError.UnknownError)
        // Idling the main looper runs the launched collector and delivers the emission on
        // Dispatchers.Main.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(UiEvent.ShowError(R.string.error, ApiError.UnknownError, true)), events)
        // Cancelling stops the collector, which would otherwise keep waiting on the flow.
        scope.cancel()
    }

    @Test
    fun aServerErrorShowsTheConnectionMessageAndASecondDialogWaitsForTheFirst() {
        val activity = Robolectric.buildActivity(Screen::class.java).setup().get()
        val presenter = ErrorDialogPresenter()
        // showError is an extension declared by the presenter, so it is called inside
        // with(presenter).
        with(presenter) { activity.showError(ApiError.ServerError("timeout")) }
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        val message = first.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(activity.getString(R.string.noConnection), message)

        with(presenter) { activity.showError(ApiError.UnknownError) }
        // The first dialog is still the latest one: the second error opened no dialog while the
        // first was showing.
        assertSame(first, ShadowDialog.getLatestDialog())
    }
}
