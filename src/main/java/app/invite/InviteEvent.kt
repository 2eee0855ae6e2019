/*
 * UI events for invites: share a code with its reward, or navigate.
 */
package app.invite

import events.UiEvent

sealed interface InviteEvent : UiEvent {
    data class ShareMessage(val shareCode: String, val reward: Int) : InviteEvent
    data object NavigateToHowItWorks : InviteEvent
    data object NavigateToInvitations : InviteEvent
}
