package flashsale

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.products.flashsale.detail.FlashsaleProductDetailFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * FlashsaleProductDetailFragment's Hilt base (the fragment component injects it through
 * [Injector]): the screen draws [Screen] and receives its view model's events of type [E] in
 * [handleEvent].
 */
abstract class BaseMvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of FlashsaleProductDetailFragment (implemented by xu.FragmentC.injectFlashsaleProductDetailFragment). */
    interface Injector {
        fun injectFlashsaleProductDetailFragment(fragment: FlashsaleProductDetailFragment)
    }

    override fun inject(component: Any) = (component as Injector).injectFlashsaleProductDetailFragment(this as FlashsaleProductDetailFragment)

    /** Whether the host's back (up) button shows over the screen. */
    abstract val isNavigable: Boolean

    override fun isBackEnabled(): Boolean = isNavigable

    abstract fun handleEvent(event: E)

    override fun onScreenEvent(event: E) = handleEvent(event)
}
