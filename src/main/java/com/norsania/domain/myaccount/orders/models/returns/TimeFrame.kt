/*
 * Closed set of time frames, each pairing a code string with a priority number: Morning "M" is 0,
 * Afternoon "T" is 1 and Undefined is 2.
 */
package com.norsania.domain.myaccount.orders.models.returns

sealed class TimeFrame(val code: String?, val orderPriority: Int) {
    object Morning : TimeFrame(MORNING, MORNING_PRIORITY)
    object Afternoon : TimeFrame(AFTERNOON, AFTERNOON_PRIORITY)
    object Undefined : TimeFrame(UNDEFINED, UNDEFINED_PRIORITY)

    companion object {
        const val MORNING = "M"
        const val AFTERNOON = "T"
        /**
         * The type is Nothing?, so its only possible value is null, which makes Undefined's code
         * null.
         */
        private val UNDEFINED: Nothing? = null

        private const val MORNING_PRIORITY = 0
        private const val AFTERNOON_PRIORITY = 1
        private const val UNDEFINED_PRIORITY = 2
    }
}
