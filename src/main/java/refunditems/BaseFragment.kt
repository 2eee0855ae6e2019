package refunditems

/** The refund flow's items step has the flow's step base. */
typealias BaseFragment<VB, VM, E> = refundflow.BaseFragment<VB, VM, E>
