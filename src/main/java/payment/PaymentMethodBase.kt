package payment

import tags.Tag
import ui.graphics.Icon
import ui.graphics.UiText

/**
 * A payment method offered at checkout: its gateway type ("CreditDebitCards", ...), icon and title,
 * and whether the shopper picked it.
 */
open class PaymentMethodBase(
    val adyenType: String = "",
    val icon: Icon? = null,
    open val title: UiText? = null,
) {
    open val isSelected: Boolean = false
    open val isVisible: Boolean = false

    /** A label shown beside the method (PaymentSelection's badge), none by default. */
    open val tag: Tag? = null
}
