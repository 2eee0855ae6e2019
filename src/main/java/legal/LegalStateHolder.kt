package legal

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.myaccount.legal.LegalFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** LegalFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class LegalStateHolder<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of LegalFragment. */
    interface Injector {
        fun inject(fragment: LegalFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as LegalFragment)
}
