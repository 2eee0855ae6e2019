/*
 * Closed set of day periods, each with an optional code and a distinct index: 0, 1 or 2.
 */
package order

sealed class DayPeriod private constructor(val code: String?, val index: Int) {
	data object Morning : DayPeriod("M", 0)
	data object Afternoon : DayPeriod("T", 1)
	companion object {
		fun getNullValue(): Nothing? = null
	}
	// Undefined carries no code
	data object Undefined : DayPeriod(DayPeriod.getNullValue(), 2)
}
