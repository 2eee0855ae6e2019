/*
 * Drives the PIN screen from a Compose State that is replaced with copies. onAction edits the pin
 * or hands a number to submitPin, which passes sessionId, pin, environment and listener to w0_2.b
 * and then marks the state Connecting, and the listener's a and b callbacks later set Connected or
 * Error(error).
 */
package app.pin

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.connection.ConnectionState
import com.adobe.marketing.mobile.assurance.internal.a0_2
import com.adobe.marketing.mobile.assurance.internal.d_2
import com.adobe.marketing.mobile.assurance.internal.f_2
import com.adobe.marketing.mobile.assurance.internal.g_2
import com.adobe.marketing.mobile.assurance.internal.v0_2
import com.adobe.marketing.mobile.assurance.internal.w0_2

class PinViewModel(
    private val sessionId: String,
    private val environment: g_2) : ViewModel() {
    private val mutableState = mutableStateOf(PinScreenState())
    val state: State<PinScreenState> = mutableState

    private val listener = object : a0_2 {
        override fun a() {
            mutableState.value =
                state.value.copy(connectionState = ConnectionState.Connected)
        }

        override fun b(error: f_2) {
            mutableState.value =
                state.value.copy(connectionState = ConnectionState.Error(error))
        }
    }

    private fun submitPin(pin: String) {
        // The session object is read before the blank check, and when it is null the ?. skips the
        // call below, yet the state still moves to Connecting.
        val clientSession: w0_2? = d_2.a.b()
        // A blank sessionId ends here with Error(UNEXPECTED_ERROR), and no request is sent.
        if (sessionId.isBlank()) {
            mutableState.value = state.value.copy(
                connectionState = ConnectionState.Error(
                    f_2.UNEXPECTED_ERROR
                )
            )
            return
        }

        clientSession?.b(
            sessionId,
            pin,
            environment,
            listener,
            v0_2.PIN
        )

        mutableState.value =
            state.value.copy(connectionState = ConnectionState.Connecting)
    }

    fun onAction(action: PinAction) {
        val pin = state.value.pin
        // Clear resets the connection state as well as the pin.
        when (action) {
            is PinAction.Number -> {
                // The length is checked before appending, so with one digit per action the pin
                // stops at four: "123" plus "4" gives "1234", and a fifth digit is ignored.
                if (pin.length < 4)
                    mutableState.value = state.value.copy(pin = pin + action.number)
            }

            is PinAction.Backspace -> {
                if (!pin.isBlank())
                    mutableState.value =
                        state.value.copy(pin = pin.dropLast(1))
            }

            is PinAction.Connect -> {
                // Submits the number carried by the action rather than state.pin, so the caller
                // must pass the entered pin.
                submitPin(action.number)
            }

            is PinAction.Close -> {
                d_2.a.b()?.a()
            }

            is PinAction.Clear -> mutableState.value = PinScreenState()
        }
    }
}
