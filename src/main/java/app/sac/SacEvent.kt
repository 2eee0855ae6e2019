package app.sac

import com.norsania.norsania.ui.sac.activity.uievents.HelpSACType
import events.UiEvent

/**
 * What the help home (SacHelpViewModel) asks its dialog to do: close, open the chat, or open the
 * help flow at a category.
 */
sealed interface SacEvent : UiEvent {
    data object GoBack : SacEvent
    data object OpenChat : SacEvent
    data class HelpCategory(val sacType: HelpSACType) : SacEvent
}
