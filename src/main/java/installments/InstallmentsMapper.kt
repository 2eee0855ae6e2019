package installments

import app.rules.PaymentInstallment
import com.norsania.br.R
import ui.graphics.UiText

/** Texts of a card's installments: the offer line and the chosen installment. */
class InstallmentsMapper {

    /** Null when the basket does not reach the minimum for installments or none are offered. */
    fun mapInstallments(hasMinimumToInstallment: Boolean, installments: List<PaymentInstallment>): UiText? =
        if (hasMinimumToInstallment && installments.isNotEmpty()) UiText.ResourceText(R.string.checkout_installments_advert) else null

    /** The chosen installment's label ("3x R$ 33,30"), shown only where installments apply. */
    fun mapSelectedInstallment(installment: PaymentInstallment?, hasMinimumValue: Boolean): UiText? =
        if (hasMinimumValue && installment != null) UiText.LiteralText(installment.name) else null
}
