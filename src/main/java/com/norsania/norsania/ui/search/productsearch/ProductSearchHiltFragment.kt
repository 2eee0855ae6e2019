package com.norsania.norsania.ui.search.productsearch

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment

/** ProductSearchResultsFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class ProductSearchHiltFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : HiltViewBindingFragment<VB, VM, E>() {

    /** The fragment component's injector of ProductSearchResultsFragment (its letter J). */
    interface Injector {
        fun J(fragment: ProductSearchResultsFragment)
    }

    override fun inject(component: Any) = (component as Injector).J(this as ProductSearchResultsFragment)
}
