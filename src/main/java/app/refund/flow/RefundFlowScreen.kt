package app.refund.flow

/** The screens of the refund flow, in the order the flow moves through them. */
enum class RefundFlowScreen {
    ITEMS,
    INSTRUCTIONS,
    CONFIRMATION
}
