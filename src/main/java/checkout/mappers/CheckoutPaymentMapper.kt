/*
 * Builds the checkout's saved-card list state from credit card agreements and keeps its CVV input
 * current. withAgreements sets visibility, the mapped items and a fresh CVV field sized and shown
 * according to the selected card. withCvv then feeds typed text through the base form reducer.
 * Each agreement becomes one UI item, and only selected ones get installment options and a chosen
 * installment from the injected installments mapper.
 */
package checkout.mappers

import androidx.compose.ui.graphics.Color
import app.form.input.InputType
import app.form.input.TextInputState
import ui.form.FormReducerBase
import app.rules.PaymentInstallment
import app.rules.CardBrand
import app.rules.CreditCardAgreement
import ui.graphics.Icon.DrawableIcon
import ui.graphics.UiText
import ui.graphics.UiText.LiteralText
import ui.graphics.UiText.ResourceText
import com.norsania.br.R
import payment.agreement.UIAgreementListState as AgreementListState
import payment.agreement.UIAgreementPaymentMethod as AgreementPaymentMethod
import cards.CreditCardMapper
import installments.InstallmentsMapper

class CheckoutPaymentMapper(
    private val creditCardMapper: CreditCardMapper,
    private val installmentsMapper: InstallmentsMapper
) : FormReducerBase<AgreementListState>() {

    fun withAgreements(state: AgreementListState, agreements: List<CreditCardAgreement>): AgreementListState {
        // Only the first selected agreement drives the CVV field; with none selected, the length
        // is null and the field is hidden.
        val selectedCC = agreements.firstOrNull { cc -> cc.isSelected }
        val isVisible = agreements.isNotEmpty()
        val agreementItems = toAgreementItems(agreements)

        // The CVV input is replaced with a new TextInputState here, not carried over from the old
        // state.
        return state.copy(
            isVisible = isVisible,
            list = agreementItems,
            cvv = TextInputState(
                title = ResourceText(R.string.checkout_payment_cvv),
                placeholder = ResourceText(R.string.checkout_payment_cvv),
                leadingIcon = DrawableIcon(tint = Color.DarkGray, drawableRes = R.drawable.ic_cvv),
                type = InputType.CVV(selectedCC?.type?.cvvLength),
                isVisible = selectedCC?.isCVVVisible ?: false,
                tagName = "checkout_new_card_cvv_input"
            ),
        )
    }

    /**
     * showError is false, so errors stay hidden while the user types.
     */
    fun withCvv(agreements: AgreementListState, cvv: String): AgreementListState =
        agreements.copy(cvv = updateInput(oldState = agreements.cvv, newValue = cvv, showError = false))

    fun toAgreementItems(agreements: List<CreditCardAgreement>): List<AgreementPaymentMethod> = agreements.map { creditCard ->
        val selectedInstallment = if (creditCard.isSelected) {
            // Only PaymentInstallment entries count; other installment kinds are filtered out
            // before looking for the selected one.
            creditCard.installments.filterIsInstance<PaymentInstallment>().firstOrNull { installment -> installment.isSelected }
        } else {
            null
        }
        val installmentItems = if (creditCard.isSelected) {
            installmentsMapper.mapInstallments(creditCard.hasMinimumToInstallment, creditCard.installments.filterIsInstance<PaymentInstallment>())
        } else {
            null
        }

        // hasMinimumValue is true only for the selected card, because installmentItems is non-null
        // only then. A card without a brand gets the ANOTHER icon and an empty type string, and
        // last digits show as, for example, "...1234".
        AgreementPaymentMethod(
            index = creditCard.index,
            id = creditCard.agreementId,
            isSelected = creditCard.isSelected,
            title = LiteralText(creditCard.agent),
            cardLogo = creditCardMapper.getCardIcon(creditCard.type ?: CardBrand.ANOTHER),
            type = creditCard.type?.name.orEmpty(),
            lastDigits = LiteralText("...${creditCard.last}"),
            expirationDate = expiryLabel(creditCard.expiredDate),
            installmentMessage = installmentItems,
            installmentSelected = installmentsMapper.mapSelectedInstallment(
                installment = selectedInstallment,
                hasMinimumValue = installmentItems != null
            )
        )
    }

    /**
     * An empty date yields null rather than an empty label.
     */
    fun expiryLabel(expiredDate: String): UiText? {
        return if (expiredDate.isNotEmpty()) {
            ResourceText(R.string.common_expiresthe, expiredDate)
        } else {
            null
        }
    }
}
