package app.installment.uievents

import app.installments.UIInstallmentState
import events.BaseUiEvent

/** The installment list screen's state: the installments offered and whether a choice is being sent. */
data class InstallmentsUiState(
    val installments: List<UIInstallmentState> = emptyList(),
    override val isLoading: Boolean = false,
) : BaseUiEvent()
