package app.solneno

import app.form.input.InputType
import app.form.input.TextInputState
import payment.PaymentMethodBase
import ui.graphics.Icon
import ui.graphics.UiText
import com.norsania.br.R
import androidx.compose.ui.graphics.Color

/**
 * Starts unselected and hidden. The CPF field uses the CPF input type.
 * Name, icon and description are the same for every instance.
 */
data class UISolnenoPaymentMethod(
    override val isSelected: Boolean = false,
    override val isVisible: Boolean = false,
    val cpf: TextInputState = TextInputState(
        title = UiText.ResourceText(R.string.solneno_checkout_link_cpf_title),
        leadingIcon = Icon.DrawableIcon(Color.DarkGray, drawableRes = R.drawable.ic_fingerprint),
        supportingText = UiText.ResourceText(R.string.default_cpf_hint),
        type = InputType.Cpf,
    ),
) : PaymentMethodBase(
    adyenType = "Solneno",
    icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_solneno),
    title = UiText.ResourceText(R.string.solneno_checkout_link_title)
)
