/*
 * Holds the Account Menu screen state as one immutable value; its defaults are not loading, empty
 * title and version text, the menu links and a logout button.
 */
package uievent

import app.buttons.ButtonOptions
import app.buttons.NorsaniaButtonState
import app.account.AccountMenu
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText
import item.link.ItemLinkState

/**
 * Extending BaseUiEvent means a state can go wherever a BaseUiEvent is expected; the links default
 * calls AccountMenu.getMenuItems() again on each construction that omits it.
 */
data class UIMyAccountState(
    override val isLoading: Boolean = false,
    val title: UiText = UiText.LiteralText(""),
    val links: List<ItemLinkState> = AccountMenu.getMenuItems(),
    val versionText: UiText = UiText.LiteralText(""),
    val logoutButton: NorsaniaButtonState = NorsaniaButtonState(
        title = UiText.ResourceText(R.string.account_logout),
        tagName = "button_logout",
        type = ButtonOptions.Default
    )
) : BaseUiEvent()
