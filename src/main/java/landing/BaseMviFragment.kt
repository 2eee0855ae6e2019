package landing

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.mgm.landing.MGMLandingFragment
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment

/** MGMLandingFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class BaseMviFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : HiltViewBindingFragment<VB, VM, E>() {

    /** The fragment component's injector of MGMLandingFragment. */
    interface Injector {
        fun inject(fragment: MGMLandingFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as MGMLandingFragment)
}
