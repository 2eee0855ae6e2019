/*
 * Runs a per-second cart countdown in a coroutine and, alongside it, sets an exact wake-up alarm
 * for CartCountdownReceiver five minutes before expiry. activate starts both, but schedules the
 * alarm only when no matching PendingIntent exists. cancel stops the coroutine, emits 0 and
 * removes the alarm. Collectors read the remaining seconds from countdownEvents.
 */
package app.engagement

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import com.norsania.norsania.manager.CartCountdownReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger2
import preferences.CheckoutApi
import countdown.BasketCountDown

class CartCountdownAlarm(
    private val context: Context,
    private val basketLocalDataSource: CheckoutApi
) : BasketCountDown {

    /**
     * Has no replay, so values emitted while nobody collects are lost.
     */
    private val mutableCountdownEvents = MutableSharedFlow<Int>()
    override val countdownEvents: Flow<Int> = mutableCountdownEvents

    private var countdownJob: Job? = null
    private var countdownActive: Boolean = false

    private fun canScheduleAlarms(
        alarmManager: AlarmManager
    ): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        alarmManager.canScheduleExactAlarms()
    } else true


    private suspend fun cancelTimer() {
        Logger2.info("Cancel timer")
        countdownJob?.cancel()
        countdownJob = null
        mutableCountdownEvents.emit(0)
    }

    // Dispara la alarma 5 minutos antes de que expire el carrito
    private fun alarmTriggerTime(
        expirationTimeInSeconds: Long
    ): Long = System.currentTimeMillis() + 1000 * (expirationTimeInSeconds - 5 * 60)


    // Function to create a PendingIntent for the alarm (one-shot: once the alarm has gone off it no longer exists)
    private fun alarmPendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        context,
        ALARM_REQUEST_CODE,
        Intent(context, CartCountdownReceiver::class.java),
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,

        )

    // Function to check if the alarm is set
    private fun isAlarmScheduled(): Boolean = PendingIntent.getBroadcast(
        context,
        ALARM_REQUEST_CODE,
        Intent(context, CartCountdownReceiver::class.java),
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    ) != null


    // Function to start the countdown timer in the app
    private fun startCountdown(
        expirationTimeInSeconds: Int
    ) {

        // A running countdown is left as is, so calling activate again neither restarts it nor
        // takes the new expiration.
        if (countdownJob?.isActive == true) return

        Logger2.info("On start timer: $expirationTimeInSeconds")
        countdownJob = CoroutineScope(Dispatchers.Default).launch {
            var remainingSeconds = expirationTimeInSeconds
            countdownActive = false

            // Each value is emitted after a one-second wait and then decremented: for 3 it emits
            // 3, 2 and 1 over three seconds, then 0; for 0 or less it emits only 0.
            while (remainingSeconds > 0) {
                delay(COUNTDOWN_SECONDS_INTERVAL)
                mutableCountdownEvents.emit(remainingSeconds)
                remainingSeconds--
            }

            mutableCountdownEvents.emit(0)

            Logger2.info("On finish timer: $expirationTimeInSeconds")
            // Reached only when the loop ends, not when the job is cancelled.
            basketLocalDataSource.clearCountdown()
        }

    }


    override suspend fun activate(expirationTimeInSeconds: Long) {

        Logger2.info("On Activate cartcowndown alarm, is Alarm up: ${isAlarmScheduled()}")
        startCountdown(expirationTimeInSeconds.toInt())

        // The FLAG_NO_CREATE lookup matches on request code and receiver, so an alarm set by an
        // earlier activate is kept.
        if (!isAlarmScheduled()) {
            val alarmManager: AlarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (canScheduleAlarms(alarmManager)) {
                // The trigger time is now plus the expiration minus 300 seconds, in ms: 900
                // seconds gives now + 600,000 ms, and under 300 seconds the time is already past.
                AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    alarmTriggerTime(expirationTimeInSeconds),
                    alarmPendingIntent()
                )

            } else Logger2.info("Cannot schedule alarm")
        }

    }

    override suspend fun cancel() {
        cancelTimer()
        if (isAlarmScheduled()) {
            // AlarmManager.cancel matches by intent and request code, so the replacement
            // PendingIntent still removes the alarm. Cancelling the PendingIntent too makes later
            // lookups report no alarm, so activate can schedule again.
            val pendingIntent = alarmPendingIntent()
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
                pendingIntent
            )
            pendingIntent.cancel()
        }

    }

    companion object {
        /**
         * Scheduling, lookup and cancellation must all use this code to match the same
         * PendingIntent.
         */
        private const val ALARM_REQUEST_CODE: Int = 112233
        private const val COUNTDOWN_SECONDS_INTERVAL = 1000L
    }
}
