/*
 * Declares the one-shot UI events the showcase home screen emits: navigation, going back, and two
 * dialog requests.
 */
package com.norsania.norsania.ui.showcase.home

import events.UiEvent

sealed interface ShowcaseEvent : UiEvent {

    data class NavigateTo(val navigation: NavigationEvent) : ShowcaseEvent

    object Back : ShowcaseEvent

    data object ShowRateAppDialog : ShowcaseEvent

    data object ShowMgmGodsonDialog : ShowcaseEvent
}
