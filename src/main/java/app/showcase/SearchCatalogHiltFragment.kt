package app.showcase

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment

/** SearchCatalogFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class SearchCatalogHiltFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : HiltViewBindingFragment<VB, VM, E>() {

    /** The fragment component's injector of SearchCatalogFragment (its letter G). */
    interface Injector {
        fun G(fragment: SearchCatalogFragment)
    }

    override fun inject(component: Any) = (component as Injector).G(this as SearchCatalogFragment)
}
