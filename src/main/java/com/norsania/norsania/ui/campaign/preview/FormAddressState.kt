package com.norsania.norsania.ui.campaign.preview

import events.UiEvent

/** The campaign preview's one-off events (the name its view model and fragment give them). */
sealed interface FormAddressState : UiEvent {
    data class NavigateEvent(val navigation: PreviewNavigation) : FormAddressState
}
