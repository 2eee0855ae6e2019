/*
 * MGM screen events: open the conditions, or share a code with its reward.
 */
package mgm

import events.UiEvent

sealed interface MgmEvent : UiEvent {
    data object NavigateToConditions : MgmEvent
    data class ShareMessage(val shareCode: String, val reward: Int) : MgmEvent
}
