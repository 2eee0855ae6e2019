package com.norsania.norsania.ui.campaign.expired

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment

/** ExpiredCampaignFragment's Hilt base: the fragment component injects it through [Injector]. */
abstract class ExpiredCampaignHiltFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : HiltViewBindingFragment<VB, VM, E>() {

    /** The fragment component's injector of ExpiredCampaignFragment. */
    interface Injector {
        fun inject(fragment: ExpiredCampaignFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this as ExpiredCampaignFragment)
}
