/*
 * Pairs a java.util.Date with a DayPeriod slot.
 */
package order

import java.util.Date

data class OrderReturnTimeFrameModel(val date: Date, val timeFrame: DayPeriod)
