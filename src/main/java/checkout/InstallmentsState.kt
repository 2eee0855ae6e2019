package checkout

import model.Installment

/**
 * What the View-based installments selector (payment.customviews.InstallmentsView) shows: the
 * enter-card prompt without a card, else the installments offered and the one already chosen.
 */
data class InstallmentsState(
    val hasCard: Boolean,
    val hasInstallments: Boolean,
    val installmentList: List<Installment>,
    val selectedInstallment: Installment? = null
)
