package app.myaccount

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.myaccount.main.MyAccountFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** MyAccountFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class MyAccountBaseFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of MyAccountFragment. */
    interface Injector {
        fun inject(fragment: MyAccountFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as MyAccountFragment)
}
