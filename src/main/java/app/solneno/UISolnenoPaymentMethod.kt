package app.solneno

import app.form.input.InputType
import app.form.input.TextInputState
import app.payment.UIPaymentMethod
import app.ui.UIImage
import app.ui.UIText
import com.norsania.br.R
import i2.p1_2

/**
 * Starts unselected and hidden. The CPF field uses the CPF formatter and shows no clear button.
 * Name, icon and description are the same for every instance.
 */
data class UISolnenoPaymentMethod(
    override val isSelected: Boolean = false,
    override val isVisible: Boolean = false,
    val cpf: TextInputState = TextInputState(
        hint = UIText.Resource(R.string.solneno_checkout_link_cpf_title),
        icon = UIImage.Drawable(p1_2.b.d(), resId = R.drawable.ic_fingerprint),
        hintDescription = UIText.Resource(R.string.default_cpf_hint),
        formatter = InputType.Cpf,
        showClearButton = false,
    ),
) : UIPaymentMethod(
    name = "Solneno",
    icon = UIImage.Drawable(resId = R.drawable.ic_solneno),
    description = UIText.Resource(R.string.solneno_checkout_link_title)
)
