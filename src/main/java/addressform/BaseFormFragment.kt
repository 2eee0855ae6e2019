package addressform

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.myaccount.editaddress.EditAddressFragment
import events.UiEvent
import fragmenthilt.HiltScreenFragment

/**
 * EditAddressFragment's Hilt base (the fragment component injects it through [Injector]): the
 * screen draws [Screen] and receives its view model's events of type [E] in [onEvent]; error
 * events stay with the MVVM base.
 */
abstract class BaseFormFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltScreenFragment<VM, E>() {

    /** The fragment component's injector of EditAddressFragment. */
    interface Injector {
        fun inject(fragment: EditAddressFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as EditAddressFragment)

    abstract fun onEvent(event: E)

    override fun onScreenEvent(event: E) = onEvent(event)

    /** Whether the form screen shows a top bar of its own. */
    open fun showTopBar(): Boolean = true
}
