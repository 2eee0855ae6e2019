/*
 * Turns account data into UI models: the greeting and version texts, and the menu, which is built
 * by writing the inputs into AccountMenu before asking it for items.
 */
package app.account

import app.ui3.ValidationHelper
import com.norsania.br.R
import item.link.ItemLinkState
import ui.graphics.UiText

/**
 * Mapi presentacional del estado My account. Transforma datos en modelos UI.
 */
class UiMyAccountMapper {

    fun createHelloItem(name: String): UiText =
        UiText.ResourceText(
            resId = R.string.account_hello,
            args = *arrayOf(name)
        )

    fun buildMenu(
        isPremium: Boolean,
        mgmCount: Int?,
        wallet: Float?
    ): List<ItemLinkState> {
        // These writes must precede getMenuItems, which reads them; a null wallet leaves userName
        // null.
        AccountMenu.premium = isPremium
        AccountMenu.badgeCount = mgmCount
        AccountMenu.userName = wallet?.let(ValidationHelper::formatCurrency)
        return AccountMenu.getMenuItems()
    }

    fun createAppVersionItem(): UiText =
        UiText.ResourceText(R.string.account_app_version_text, "5.3.0 (11827)")
}
