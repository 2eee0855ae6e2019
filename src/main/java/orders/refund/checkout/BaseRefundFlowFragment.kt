package orders.refund.checkout

import com.norsania.norsania.ui.orders.refund.flow.OrderRefundFlowFragment
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** OrderRefundFlowFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class BaseRefundFlowFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of OrderRefundFlowFragment. */
    interface Injector {
        fun inject(fragment: OrderRefundFlowFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as OrderRefundFlowFragment)
}
