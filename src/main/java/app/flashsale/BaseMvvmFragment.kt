package app.flashsale

import androidx.compose.runtime.Composable
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleProductListCatalogFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/**
 * FlashsaleProductListCatalogFragment's Hilt base (the fragment component injects it through
 * [Injector]): the screen draws [Screen] and receives its view model's effects of type [E] in
 * [onEffect].
 */
abstract class BaseMvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of FlashsaleProductListCatalogFragment. */
    interface Injector {
        fun inject(fragment: FlashsaleProductListCatalogFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as FlashsaleProductListCatalogFragment)

    @Composable
    abstract fun Screen()

    abstract fun onEffect(event: E)

    @Composable
    override fun composeContent() {
        Screen()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onUiEvent(event: UiEvent) {
        onEffect(event as E)
    }
}
