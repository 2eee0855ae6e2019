package nupaymapper

import app.form.input.NorsaniaTextInputState
import app.rules.CheckoutRequest
import app.rules.PaymentMethod

/**
 * Builds the domain requests of the checkout's Solneno payment (app.checkout2.CheckoutPresenter):
 * the payment method to set on the basket and the checkout request carrying the typed CPF.
 */
class CheckoutDomainMapper {

    fun toSolnenoMethod(): PaymentMethod = PaymentMethod.Solneno(isSelected = true)

    fun toRequest(cpfInput: NorsaniaTextInputState): CheckoutRequest =
        CheckoutRequest(paymentMethod = PaymentMethod.Solneno(isSelected = true, cpf = cpfInput.value))
}
