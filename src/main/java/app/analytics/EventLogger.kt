/*
 * Passes events whose name contains "gps" to implicit logging, but only in processes chosen by a
 * single random draw of about one in ten thousand.
 */
package app.analytics

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.InternalAppEventsLogger

import kotlin.random.Random

class EventLogger(context: Context) {
	private val logger = InternalAppEventsLogger(context)

	private fun isGpsEvent(eventName: String?): Boolean {
		return eventName?.contains("gps") == true
	}

	fun logEvent(eventName: String?, parameters: Bundle?) {
		if (sampled && isGpsEvent(eventName)) {
			logger.logEventImplicitly(eventName, parameters)
		}
	}

	companion object {
		/**
		 * Drawn once when the companion loads, so every logger in the process shares one sampling
		 * decision.
		 */
		private val sampled = Random.nextDouble() <= 0.0001
	}
}
