package analytics

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The checkout screens' shared loading state: a step that starts work (onStart, or onPause before
 * a submit) shows the loading, and its end (onStop, or onResume after the answer) hides it.
 */
class CheckoutLoadingDelegateImpl : TrackingSink {

    private val loading = MutableStateFlow(false)

    override fun onStart() {
        loading.value = true
    }

    override fun onPause() {
        loading.value = true
    }

    override fun onStop() {
        loading.value = false
    }

    override fun onResume() {
        loading.value = false
    }

    override fun getSession(): StateFlow<Boolean> = loading.asStateFlow()
}
