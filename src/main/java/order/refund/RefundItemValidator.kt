/*
 * Validates the refund form. validateAll runs validateItem on every item. validateItem checks the
 * reasons and the comment only on items whose checkbox is checked. It uses
 * validateRequiredSelection and validateRequiredText from the base Validator, each of which
 * returns the updated field and a validity flag.
 */
package order.refund

import com.norsania.br.R
import ui.orders.refund.OrderRefundableItemState
import core.validation.Validator as InputValidator

class RefundItemValidator : InputValidator() {

    private fun validateItem(item: OrderRefundableItemState): Pair<OrderRefundableItemState, Boolean> {
        // An unchecked item is returned unchanged as valid, even if its fields are empty.
        if (!item.checkbox.checked) {
            return item to true
        }

        // A missing field counts as valid
        val validateFirstReason = item.firstReason?.let {
            validateRequiredSelection(it, R.string.order_refund_validation_empty_input)
        } ?: Pair(null, true)

        val validateSecondReason = item.secondReason?.let {
            validateRequiredSelection(it, R.string.order_refund_validation_empty_input)
        } ?: Pair(null, true)

        val validateComment = item.comment?.let {
            validateRequiredText(it, R.string.order_refund_validation_empty_input)
        } ?: Pair(null, true)

        // All three checks run before the flags are combined, so every invalid field carries its
        // own error state at once.
        return item.copy(
            firstReason = validateFirstReason.first,
            secondReason = validateSecondReason.first,
            comment = validateComment.first
        ) to listOf(
            validateFirstReason.second,
            validateSecondReason.second,
            validateComment.second
        ).all { it }
    }

    fun validateAll(stateList: List<OrderRefundableItemState>): Pair<List<OrderRefundableItemState>, Boolean> {
        val validations = stateList.map { validateItem(it) }
        // Every item is validated, even after one fails, and the list order is kept. An empty list
        // gives true.
        return validations.map { it.first } to validations.all { it.second }
    }

}
