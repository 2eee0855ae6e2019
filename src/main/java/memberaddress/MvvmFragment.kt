package memberaddress

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.checkout.fragments.ftb.step2.FTBStep2Fragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** FTBStep2Fragment's Hilt base (the fragment component injects it through [Injector]; its view model comes from the component's map). */
abstract class MvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of FTBStep2Fragment (implemented by xu.FragmentC.injectFTBStep2Fragment). */
    interface Injector {
        fun injectFTBStep2Fragment(fragment: FTBStep2Fragment)
    }

    override fun inject(component: Any) = (component as Injector).injectFTBStep2Fragment(this as FTBStep2Fragment)
}
