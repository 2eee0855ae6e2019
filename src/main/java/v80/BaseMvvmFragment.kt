package v80

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.showcase.home.ShowcaseHomeFragment
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment

/** ShowcaseHomeFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : HiltViewBindingFragment<VB, VM, E>() {

    /** The fragment component's injector of ShowcaseHomeFragment. */
    interface Injector {
        fun inject(fragment: ShowcaseHomeFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as ShowcaseHomeFragment)
}
