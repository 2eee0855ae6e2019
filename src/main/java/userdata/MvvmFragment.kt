package userdata

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.checkout.fragments.ftb.step1.FTBStep1Fragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** FTBStep1Fragment's Hilt base (the fragment component injects it through [Injector]; its view model comes from the component's map). */
abstract class MvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of FTBStep1Fragment (implemented by xu.FragmentC.injectFTBStep1Fragment). */
    interface Injector {
        fun injectFTBStep1Fragment(fragment: FTBStep1Fragment)
    }

    override fun inject(component: Any) = (component as Injector).injectFTBStep1Fragment(this as FTBStep1Fragment)
}
