/*
 * Lets ViewModelProvider build a PinViewModel with its session id and environment, and any
 * requested class not assignable from PinViewModel throws IllegalArgumentException.
 */
package app.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.adobe.marketing.mobile.assurance.internal.g_2

class PinViewModelFactory(
    private val sessionId: String,
    private val environment: g_2) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PinViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PinViewModel(sessionId, environment) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
