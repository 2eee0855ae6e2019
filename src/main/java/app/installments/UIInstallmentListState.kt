/*
 * Holds the installment rows and a loading flag, sent as a UI event.
 */
package app.installments

import events.BaseUiEvent

data class UIInstallmentListState(
    override val isLoading: Boolean = false,
    val installments: List<UIInstallmentState> = emptyList(),
) : BaseUiEvent()
