package sharedstate

/**
 * The refund flow's state shared by its steps is the activity's own view model, so a step's
 * `activityViewModels()` gets the instance OrderRefundFlowActivity shows.
 */
typealias RefundFlowSharedViewModel = zg.OrderRefundViewModel
