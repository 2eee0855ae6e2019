package countdown

import kotlinx.coroutines.flow.Flow

/** The basket's reservation countdown (implemented by CartCountdownAlarm). */
interface BasketCountDown {
    /** Seconds left, one event a second, ending with 0. */
    val countdownEvents: Flow<Int>

    suspend fun activate(expirationTimeInSeconds: Long)

    suspend fun cancel()
}
