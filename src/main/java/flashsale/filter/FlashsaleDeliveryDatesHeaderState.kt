/*
 * Holds the start and end strings for the delivery header; both default to empty and visibility
 * defaults to off.
 */
package flashsale.filter

data class FlashsaleDeliveryDatesHeaderState(
  private val isVisible: Boolean = false,
  val start: String = "",
  val end: String = "",
)
