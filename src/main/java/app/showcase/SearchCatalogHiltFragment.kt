package app.showcase

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment

/** SearchCatalogFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class SearchCatalogHiltFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : HiltViewBindingFragment<VB, VM, E>() {

    /** The fragment component's injector of SearchCatalogFragment (implemented by xu.FragmentC.injectSearchCatalogFragment). */
    interface Injector {
        fun injectSearchCatalogFragment(fragment: SearchCatalogFragment)
    }

    override fun inject(component: Any) = (component as Injector).injectSearchCatalogFragment(this as SearchCatalogFragment)
}
