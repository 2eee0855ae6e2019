/*
 * Turns address models into selectable list options. Each title is "CEP" plus the postal code,
 * followed by whichever of street, number, neighborhood and complement are non-empty. markSelected
 * takes such a list and sets isSelected only on options whose id matches the chosen one.
 */
package app.address3

import addressmodel.CepAddressModel
import cep.list.uievents.UICepListItem as AddressOption
import labels.ItemLabel
import ui.graphics.UiText

class AddressFormatter {
    fun formatLabels(list: List<CepAddressModel>): List<AddressOption> =
        list.map { address ->
            val base = "CEP ${address.postalCode}".trim()
            // Empty fields are skipped, so no double spaces appear. For example, postal code
            // "01000-000", street "Rua A", empty number, neighborhood "Centro" and empty
            // complement give "CEP 01000-000 Rua A Centro".
            val extended =
                buildString {
                    append(base)
                    if (address.street.isNotEmpty()) append(" ${address.street}")
                    if (address.number.isNotEmpty()) append(" ${address.number}")
                    if (address.neighborhood.isNotEmpty()) append(" ${address.neighborhood}")
                    if (address.complement.isNotEmpty()) append(" ${address.complement}")
                }
            AddressOption(
                id = address.id,
                itemState =
                    ItemLabel(
                        title = UiText.LiteralText(extended)
                    )
            )
        }

    /**
     * Options are compared by id, not by equality, so a selected item taken from an older list
     * still matches. Every other option is set to unselected.
     */
    fun markSelected(
        list: List<AddressOption>,
        selectedItem: AddressOption
    ): List<AddressOption> =
        list.map { option ->
            option.copy(
                itemState = option.itemState.copy(isSelected = option.id == selectedItem.id)
            )
        }
}
