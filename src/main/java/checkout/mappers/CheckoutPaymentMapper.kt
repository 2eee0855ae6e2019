package checkout.mappers

import androidx.compose.ui.graphics.Color
import app.form.input.InputType
import app.form.input.TextInputState
import app.form.reducer.FormReducerBase
import app.rules.CreditCardAgreement
import app.ui.graphics.IconSource.DrawableIcon
import ui.graphics.UiText
import ui.graphics.UiText.LiteralText
import ui.graphics.UiText.ResourceText
import com.norsania.br.R
import payment.agreement.UIAgreementListState as AgreementListState
import payment.agreement.UIAgreementPaymentMethod as AgreementPaymentMethod
import payment.creditcard.CreditCardMapper
import payment.installments.InstallmentsMapper

class CheckoutPaymentMapper(
    private val creditCardMapper: CreditCardMapper,
    private val installmentsMapper: InstallmentsMapper
) : FormReducerBase() {

    /**
     * The cvv field is configured from the first selected agreement only. With no agreements the
     * section is hidden, and with no selection the cvv input stays hidden.
     */
    fun withAgreements(state: AgreementListState, agreements: List<CreditCardAgreement>): AgreementListState {
        val selectedCC = agreements.firstOrNull { cc -> cc.isSelected }
        val isVisible = agreements.isNotEmpty()
        val agreementItems = toAgreementItems(agreements)

        return state.copy(
            isVisible = isVisible,
            agreements = agreementItems,
            cvv = TextInputState(
                label = ResourceText(R.string.checkout_payment_cvv),
                hint = ResourceText(R.string.checkout_payment_cvv),
                icon = DrawableIcon(tint = Color.b.d(), icon = R.drawable.ic_cvv),
                inputType = InputType.CVV(selectedCC?.type?.minInstallments),
                isVisible = selectedCC?.isCvvRequired ?: false,
                testTag = "checkout_new_card_cvv_input"
            ),
        )
    }

    /**
     * Updates the text without validating, so partially typed cvv digits raise no error while the
     * user is still typing.
     */
    fun withCvv(agreements: AgreementListState, cvv: String): AgreementListState =
        agreements.copy(cvv = agreements.cvv.updateText(text = cvv, validate = false))

    /**
     * Only the selected card carries installment options and a selected installment. Other cards
     * get null for both, which also disables their installments label.
     */
    fun toAgreementItems(agreements: List<CreditCardAgreement>): List<AgreementPaymentMethod> = agreements.map { creditCard ->
        val selectedInstallment = if (creditCard.isSelected) {
            creditCard.installments.firstOrNull { installment -> installment.isSelected }
        } else {
            null
        }
        val installmentItems = if (creditCard.isSelected) {
            installmentsMapper.toInstallmentsText(creditCard.hasMinimumToInstallment, creditCard.installments)
        } else {
            null
        }

        AgreementPaymentMethod(
            index = creditCard.index,
            paymentId = creditCard.agreementId,
            isSelected = creditCard.isSelected,
            agent = LiteralText(creditCard.agent),
            cardName = creditCardMapper.toCardName(type = creditCard.type),
            type = creditCard.type?.name.orEmpty(),
            cardNumber = LiteralText("...${creditCard.last}"),
            cardValidation = expiryLabel(creditCard.expiredDate),
            installments = installmentItems,
            installmentsLabel = installmentsMapper.toInstallmentsLabel(
                selectedInstallment = selectedInstallment,
                isEnabled = installmentItems != null
            )
        )
    }

    /**
     * An empty expiry date yields no label at all rather than a label with a blank date.
     */
    fun expiryLabel(expiredDate: String): UiText? {
        return if (expiredDate.isNotEmpty()) {
            ResourceText(R.string.common_expiresthe, expiredDate)
        } else {
            null
        }
    }
}
