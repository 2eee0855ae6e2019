/*
 * Pix payment method: type, icon and title are fixed in the base class, so only selection,
 * visibility and tag vary, defaulting to unselected and hidden.
 */
package app.checkout.pix2

import com.norsania.br.R
import payment.PaymentMethodBase
import tags.Tag
import ui.graphics.Icon
import ui.graphics.UiText

data class UIPixPaymentMethod(
    override val isSelected: Boolean = false,
    override val isVisible: Boolean = false,
    override val tag: Tag? = null,

    ) : PaymentMethodBase(
    adyenType = "Pix",
    icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_pix),
    title = UiText.ResourceText(R.string.checkout_payment_pix),
)
