package userdata

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.checkout.fragments.ftb.step1.FTBStep1Fragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** FTBStep1Fragment's Hilt base (the fragment component injects it through [Injector]; its view model comes from the component's map). */
abstract class MvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of FTBStep1Fragment (its method keeps the component's name, n_2.T). */
    interface Injector {
        fun T(fragment: FTBStep1Fragment)
    }

    override fun inject(component: Any) = (component as Injector).T(this as FTBStep1Fragment)
}
