package nupaymapper

import app.rules.PaymentMethod
import app.solneno.UISolnenoPaymentMethod
import com.norsania.norsania.ui.checkout.fragments.solneno.uievents.SolnenoPaymentData

/**
 * Builds the UI state of the checkout's Solneno payment (app.checkout2.CheckoutPresenter): the CPF
 * the member typed, the method as the basket stores it, and the waiting screen's arguments.
 */
class CheckoutUiMapper {

    fun withMessage(method: UISolnenoPaymentMethod, cpf: String): UISolnenoPaymentMethod =
        method.copy(cpf = method.cpf.copy(value = cpf, isError = false, supportingText = null))

    fun applyPaymentMethod(method: UISolnenoPaymentMethod, domain: PaymentMethod.Solneno): UISolnenoPaymentMethod =
        method.copy(isSelected = domain.isSelected, isVisible = domain.isVisible)

    fun toPaymentData(paymentId: Long, isFTB: Boolean): SolnenoPaymentData =
        SolnenoPaymentData(paymentId = paymentId, isFTB = isFTB)
}
