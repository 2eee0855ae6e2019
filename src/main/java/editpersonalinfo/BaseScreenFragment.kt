package editpersonalinfo

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.myaccount.editpersonalinfo.EditPersonalInfoFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** EditPersonalInfoFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class BaseScreenFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of EditPersonalInfoFragment. */
    interface Injector {
        fun inject(fragment: EditPersonalInfoFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as EditPersonalInfoFragment)

    /** The screen's bar flag, answered as isActionBarHidden (true: the bottom bar shows). */
    abstract fun shouldShowTopBar(): Boolean

    override fun isActionBarHidden(): Boolean = shouldShowTopBar()
}
