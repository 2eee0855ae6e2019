package garlalor

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.myaccount.favorites.MyGarlaLorFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** MyGarlaLorFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class StateHolder<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of MyGarlaLorFragment. */
    interface Injector {
        fun inject(fragment: MyGarlaLorFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as MyGarlaLorFragment)
}
