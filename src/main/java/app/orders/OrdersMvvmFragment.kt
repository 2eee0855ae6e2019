package app.orders

import com.norsania.norsania.ui.orders.list.OrderListFragment
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** OrderListFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class OrdersMvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of OrderListFragment. */
    interface Injector {
        fun inject(fragment: OrderListFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as OrderListFragment)
}
