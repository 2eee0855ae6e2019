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

    /** The fragment component's injector of FlashsaleProductListCatalogFragment (its method keeps the component's name, n_2.W). */
    interface Injector {
        fun W(fragment: FlashsaleProductListCatalogFragment)
    }

    override fun inject(component: Any) = (component as Injector).W(this as FlashsaleProductListCatalogFragment)

    abstract fun onEffect(event: E)

    override fun onScreenEvent(event: E) = onEffect(event)
}
