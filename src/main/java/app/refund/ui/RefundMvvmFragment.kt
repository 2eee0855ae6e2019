package app.refund.ui

import com.norsania.norsania.ui.orders.refund.detail.OrderRefundDetailFragment
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** OrderRefundDetailFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class RefundMvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of OrderRefundDetailFragment. */
    interface Injector {
        fun inject(fragment: OrderRefundDetailFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as OrderRefundDetailFragment)
}
