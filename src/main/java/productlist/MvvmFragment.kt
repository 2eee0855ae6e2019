package productlist

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.products.flashsale.list.FlashsaleProductListCampaignFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * FlashsaleProductListCampaignFragment's Hilt base (the fragment component injects it through
 * [Injector]): the screen draws [Screen] and receives its view model's events of type [E] in
 * [onEvent].
 */
abstract class MvvmFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of FlashsaleProductListCampaignFragment (implemented by xu.FragmentC.injectFlashsaleProductListCampaignFragment). */
    interface Injector {
        fun injectFlashsaleProductListCampaignFragment(fragment: FlashsaleProductListCampaignFragment)
    }

    override fun inject(component: Any) = (component as Injector).injectFlashsaleProductListCampaignFragment(this as FlashsaleProductListCampaignFragment)

    /** The screen's action-bar flag, answered as isActionBarHidden (as the flash-sale catalog list does). */
    abstract val isTopBarEnabled: Boolean

    override fun isActionBarHidden(): Boolean = isTopBarEnabled

    abstract fun onEvent(event: E)

    override fun onScreenEvent(event: E) = onEvent(event)
}
