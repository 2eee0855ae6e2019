/*
 * Checks BaseViewModel's delivery to a screen through observe: render, navigate and post reach the
 * onState, onRoute and onEvent callbacks in call order once the main looper runs, and
 * onEventHandler gets the wrapper whose peekContent tells whether the event was consumed.
 */
package com.norsania.norsania.ui.base.arch

import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An older screen observing its view model: states and routes as they come, one-off events once. */
@RunWith(RobolectricTestRunner::class)
class ViewModelObserverTest {

    data class Shown(val title: String) : State()
    object Next : Route()
    data class Toast(val text: String) : Event()

    /**
     * Wraps render, navigate and post so the test can raise a state, a route and an event from
     * outside.
     */
    class ScreenViewModel : BaseViewModel<Shown, Next, Toast>() {
        fun show(title: String) = render(Shown(title))
        fun goOn() = navigate(Next)
        fun tell(text: String, persist: Boolean) = post(Toast(text), persist)
    }

    @Test
    fun aScreenGetsStateRouteAndAOneOffEventOnceWhileAPersistentOneStaysReadable() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = ScreenViewModel()
        val seen = mutableListOf<Any>()
        val handlers = mutableListOf<EventHandler<Toast>>()
        viewModel.observe(screen) {
            onState { seen += it }
            onRoute { seen += it }
            onEvent { seen += it }
            onEventHandler { handlers += it }
        }

        viewModel.show("Sacola")
        viewModel.goOn()
        viewModel.tell("Salvo", persist = false)
        // Idling the main looper runs the queued deliveries before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Shown("Sacola"), Next, Toast("Salvo")), seen)
        // The one-off event was taken when delivered; reading it again gives nothing.
        assertEquals(null, handlers.last().peekContent())

        // With persist true the event reaches onEvent and peekContent still returns it afterwards.
        viewModel.tell("Copiado", persist = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Toast("Copiado"), seen.last())
        assertEquals(Toast("Copiado"), handlers.last().peekContent())
    }
}
