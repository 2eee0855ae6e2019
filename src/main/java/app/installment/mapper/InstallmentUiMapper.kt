package app.installment.mapper

import app.installments.UIInstallmentState
import app.rules.PaymentInstallment
import ui.graphics.UiText

/**
 * Maps a stored installment option to the row the installment list shows: its name, and its total
 * amount as the price.
 */
class InstallmentUiMapper {

    fun map(installment: PaymentInstallment) = UIInstallmentState(
        id = installment.id,
        name = UiText.LiteralText(installment.name),
        price = UiText.LiteralText(installment.totalAmount),
        hasInterest = installment.hasInterests,
        isSelected = installment.isSelected,
    )
}
