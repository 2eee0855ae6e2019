package app.flashsale

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleProductListCatalogFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * FlashsaleProductListCatalogFragment's Hilt base (the fragment component injects it through
 * [Injector]): the screen draws [Screen] and receives its view model's effects of type [E] in
 * [onEffect].
 */
abstract class BaseMvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of FlashsaleProductListCatalogFragment (implemented by xu.FragmentC.injectFlashsaleProductListCatalogFragment). */
    interface Injector {
        fun injectFlashsaleProductListCatalogFragment(fragment: FlashsaleProductListCatalogFragment)
    }

    override fun inject(component: Any) = (component as Injector).injectFlashsaleProductListCatalogFragment(this as FlashsaleProductListCatalogFragment)

    abstract fun onEffect(event: E)

    override fun onScreenEvent(event: E) = onEffect(event)
}
