/*
 * User actions on a refund screen form a sealed set, so a when over them can be exhaustive;
 * per-item events carry the item's Long id.
 */
package app.refund.events

import app.dropdown.DropDownItem

sealed interface RefundScreenEvent {
    data class OnCommentChanged(
        val itemId: Long,
        val comment: String,
    ) : RefundScreenEvent

    data class OnItemChecked(
        val itemId: Long,
        val checked: Boolean,
    ) : RefundScreenEvent

    data class OnItemQuantityChanged(
        val itemId: Long,
        val newQuantity: Int,
    ) : RefundScreenEvent

    data class OnCommentFocusChanged(
        val isFocused: Boolean,
    ) : RefundScreenEvent

    data class OnFirstReasonSelected(
        val itemId: Long,
        val optionSelected: DropDownItem,
    ) : RefundScreenEvent

    data class OnSecondReasonSelected(
        val itemId: Long,
        val optionSelected: DropDownItem,
    ) : RefundScreenEvent

    /**
     * Carries no data, so one object instance stands for every such click.
     */
    data object OnClickNoRefundableMessage : RefundScreenEvent
}
