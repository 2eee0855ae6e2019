/*
 * Counts down once per second on the main dispatcher and emits the remaining seconds, then 0, to
 * collectors of tickFlow. Only one countdown runs at a time, and cancelTimer stops it early.
 */
package app.ui3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CountdownTimer {
    /**
     * With no replay, ticks emitted while nobody collects are simply lost.
     */
    private val ticks = MutableSharedFlow<Int>()
    val tickFlow: Flow<Int> = ticks  // <— exposed Flow<Int> for listening

    private var paused = false
    private var timerJob: Job? = null

    fun startTimer(seconds: Int) {
        // A start call while a countdown is still running is ignored.
        if (timerJob?.isActive == true) return
        Timber.d( "On start timer: $seconds" )
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            paused = false
            var remaining = seconds
            while (remaining > 0) {
                delay(1000)
                // For example, seconds = 3 emits 3, 2 and 1 one second apart, followed by 0; zero
                // or a negative value emits 0 at once.
                ticks.emit( remaining--)
            }
            // Final event: emit 0 when done
            ticks.emit( 0 )
        }
    }

    fun cancelTimer() {
        Timber.d( "Cancel timer" )
        timerJob?.cancel()
        timerJob = null
    }

    companion object
}
