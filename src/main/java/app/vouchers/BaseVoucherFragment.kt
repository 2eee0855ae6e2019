package app.vouchers

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.myaccount.vouchers.VoucherListFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** VoucherListFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class BaseVoucherFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of VoucherListFragment. */
    interface Injector {
        fun inject(fragment: VoucherListFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as VoucherListFragment)
}
