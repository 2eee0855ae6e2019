package app.orders.detail

import com.norsania.norsania.ui.orders.detail.OrderDetailFragment
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** OrderDetailFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class BaseOrderFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of OrderDetailFragment. */
    interface Injector {
        fun inject(fragment: OrderDetailFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as OrderDetailFragment)
}
