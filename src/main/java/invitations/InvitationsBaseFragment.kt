package invitations

import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.mgm.invitations.MGMInvitationsFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment

/** MGMInvitationsFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class InvitationsBaseFragment<VM : BaseMvvmViewModel, E : UiEvent> : HiltComposeFragment<VM, E>() {

    /** The fragment component's injector of MGMInvitationsFragment. */
    interface Injector {
        fun inject(fragment: MGMInvitationsFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as MGMInvitationsFragment)
}
