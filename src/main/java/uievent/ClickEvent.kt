package uievent

import item.link.ItemLinkState

/**
 * Represents all possible click events in the Account Menu screen. Every action that this screen
 * could process should be defined as a [ClickEvent] here.
 */
sealed interface ClickEvent {

    /**
     * It is thrown when the user clicks on a link.
     * @see [ItemLinkState]
     */
    data class OnClickLink(val link: ItemLinkState) : ClickEvent

    /**
     * It is thrown when the user clicks on the logout button.
     */
    data object OnClickLogout : ClickEvent

    /**
     * It is thrown when the logout dialog returns its result.
     */
    data object OnLogoutDialogResult : ClickEvent
}
