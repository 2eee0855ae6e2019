package refunditems

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent

/** The refund flow's items step has the flow's step base. */
typealias BaseFragment<VB, VM, E> = refundflow.BaseFragment<VB, VM, E>
