/*
 * Holds the state of a delivery-date lookup by CEP: a loading flag, an optional no-results
 * message, the CEP input, the calculate button and the carriers found.
 */
package app.delivery

import app.buttons.ButtonOptions
import app.buttons.NorsaniaButtonState
import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import com.norsania.br.R
import ui.graphics.UiText

/**
 * Defaults give a screen that is not loading, with an empty CEP input, no message and no carriers.
 */
data class DeliveryDatesState(
    val loading: Boolean = false,
    val noResultsMessage: UiText? = null,
    val cepInput: NorsaniaTextInputState = NorsaniaTextInputState(
        title = UiText.ResourceText(R.string.product_delivery_dates_cep),
        type = InputType.Cep,
        placeholder = UiText.ResourceText(R.string.product_delivery_dates_placeholder)
    ),
    val calculateButton: NorsaniaButtonState = NorsaniaButtonState(
        title = UiText.ResourceText(R.string.product_delivery_dates_calculate_button),
        type = ButtonOptions.Default,
        showBorders = false
    ),
    val carriers: List<DeliveryCarrierState> = emptyList()
) {
    /**
     * Both helpers change only the loading flag and keep every other field.
     */
    fun hideLoading() = copy(loading = false)
    fun showLoading() = copy(loading = true)
}
