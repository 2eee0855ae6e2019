package screens

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.campaign.home.CampaignHomeFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * CampaignHomeFragment's Hilt base (the fragment component injects it through [Injector]): the
 * screen draws [Screen] and receives its view model's events of type [E] in [onEvent].
 */
abstract class BaseScreenFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of CampaignHomeFragment. */
    interface Injector {
        fun inject(fragment: CampaignHomeFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as CampaignHomeFragment)

    /** The screen's bar flag, answered as isActionBarHidden (true: the bottom bar shows). */
    abstract val showToolbar: Boolean

    override fun isActionBarHidden(): Boolean = showToolbar

    abstract fun onEvent(event: E)

    override fun onScreenEvent(event: E) = onEvent(event)
}
