package com.norsania.norsania.ui.search.productsearch

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment

/** ProductSearchResultsFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class ProductSearchHiltFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : HiltViewBindingFragment<VB, VM, E>() {

    /** The fragment component's injector of ProductSearchResultsFragment (implemented by xu.FragmentC.injectProductSearchResultsFragment). */
    interface Injector {
        fun injectProductSearchResultsFragment(fragment: ProductSearchResultsFragment)
    }

    override fun inject(component: Any) = (component as Injector).injectProductSearchResultsFragment(this as ProductSearchResultsFragment)
}
