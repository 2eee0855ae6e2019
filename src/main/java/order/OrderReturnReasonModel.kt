/*
 * A return reason with copy ids whose non-null optionList holds further reasons, so the nesting
 * ends only where an options list is empty.
 */
package order

data class OrderReturnReasonModel(
        val id: Int,
        val titleCopyId: String,
        val extraInfoPlaceholderCopyId: String,
        val optionList: OrderReturnReasonsModel
)
