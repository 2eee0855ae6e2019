package torrotia

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.products.torrotia.detail.TorrotiaProductDetailFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * TorrotiaProductDetailFragment's Hilt base (the fragment component injects it through
 * [Injector]): the screen draws [Screen] and receives its view model's events of type [E] in
 * [handleEvent].
 */
abstract class BaseMvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of TorrotiaProductDetailFragment (implemented by xu.FragmentC.injectTorrotiaProductDetailFragment). */
    interface Injector {
        fun injectTorrotiaProductDetailFragment(fragment: TorrotiaProductDetailFragment)
    }

    override fun inject(component: Any) = (component as Injector).injectTorrotiaProductDetailFragment(this as TorrotiaProductDetailFragment)

    /** The screen's bar flag, answered as isActionBarHidden (true: the bottom bar shows). */
    abstract val showActionBar: Boolean

    override fun isActionBarHidden(): Boolean = showActionBar

    abstract fun handleEvent(event: E)

    override fun onScreenEvent(event: E) = handleEvent(event)
}
