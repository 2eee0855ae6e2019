/*
 * A placeholder copy id plus the reason options, and an empty list ends the reason nesting.
 */
package order

data class OrderReturnReasonsModel(
        val placeholderCopyId: String,
        val options: List<OrderReturnReasonModel>
)
