package com.norsania.norsania.ui.search.newsearch

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment

/** SearchfyFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class SearchfyHiltFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : HiltViewBindingFragment<VB, VM, E>() {

    /** The fragment component's injector of SearchfyFragment. */
    interface Injector {
        fun inject(fragment: SearchfyFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as SearchfyFragment)
}
