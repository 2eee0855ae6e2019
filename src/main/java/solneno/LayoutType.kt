package solneno

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.checkout.fragments.solneno.SolnenoWaitingFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** SolnenoWaitingFragment's Hilt base (the fragment component injects it through [Injector]; its view model comes from the component's map). */
abstract class LayoutType<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of SolnenoWaitingFragment (implemented by xu.FragmentC.injectSolnenoWaitingFragment). */
    interface Injector {
        fun injectSolnenoWaitingFragment(fragment: SolnenoWaitingFragment)
    }

    override fun inject(component: Any) = (component as Injector).injectSolnenoWaitingFragment(this as SolnenoWaitingFragment)
}
