/*
 * Builds the ordered list of account-screen links, each an ItemLinkState pairing a text resource,
 * an icon, a navigation event and an extraId string. The three mutable fields on this shared
 * object are read by getMenuItems and its helpers at build time. Callers therefore set them first,
 * as UiMyAccountMapper.buildMenu does, and the values stay in place for any later call. Entries
 * come in a fixed order. The MGM entry is inserted only when badgeCount is positive, and the
 * premium and wallet entries take their text from the fields.
 */
package app.account

import com.norsania.br.R
import item.link.ItemLinkState
import ui.graphics.Icon
import ui.graphics.UiText
import uievent.NavigationEvent

object AccountMenu {
    /**
     * Selects the text of the premium entry in createPremiumItem: true gives premium_text, and
     * false gives premium_t1.
     */
    var premium = false
    /**
     * Read as the format argument of the wallet entry; buildMenu stores the formatted wallet
     * amount here, not a name.
     */
    var userName: String? = null
    /**
     * Count for the MGM entry; when it is null, zero or negative, that entry is left out.
     */
    var badgeCount: Int? = null

    /**
     * count is passed as the mgm_title format argument, so a count of 3 yields that string
     * formatted with 3.
     */
    private fun createMgmItem(count: Int): ItemLinkState {
        return ItemLinkState(
            text = UiText.ResourceText(R.string.mgm_title, count),
            icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_mgm),
            metadata = NavigationEvent.GoToMGM,
            extraId = "mgm"
        )
    }

    private fun createPremiumItem(): ItemLinkState {
        val resourceId = when (premium) {
            true -> R.string.premium_text
            else -> R.string.premium_t1
        }
        val text = UiText.ResourceText(resourceId)
        val icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_premium)
        return ItemLinkState(
            text = text,
            icon = icon,
            metadata = NavigationEvent.GoToPremium,
            extraId = "premium_service"
        )
    }

    private fun createWalletItem(): ItemLinkState {
        val resourceId = R.string.account_wallet
        // An unset userName still formats the wallet string, with an empty argument in place of
        // the amount.
        val user = userName ?: ""
        val text = UiText.ResourceText(resourceId, user)
        val icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_wallet)
        return ItemLinkState(
            text = text,
            icon = icon,
            metadata = NavigationEvent.GoToWalletLedger,
            extraId = "my_wallet"
        )
    }

    /**
     * Returns a new ArrayList on every call, so callers may change it without touching later
     * results. It holds 11 entries, or 12 when the MGM entry is added.
     */
    fun getMenuItems(): MutableList<ItemLinkState> {
        val menuItems = ArrayList<ItemLinkState>()

        // My orders
        menuItems.add(
            ItemLinkState(
                text = UiText.ResourceText(R.string.account_orders),
                icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_my_orders),
                metadata = NavigationEvent.GoToOrderList,
                extraId = "my_orders"
            )
        )

        // Personal information
        menuItems.add(
            ItemLinkState(
                text = UiText.ResourceText(R.string.account_personal_info),
                icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_user_info),
                metadata = NavigationEvent.GoToPersonalInfo(section = null),
                extraId = "personal_info"
            )
        )

        // Favorite brands
        menuItems.add(
            ItemLinkState(
                text = UiText.ResourceText(R.string.account_favorites),
                icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_favorite_empty_heart),
                metadata = NavigationEvent.GoToGarlaLor,
                extraId = "my_favorite_brands"
            )
        )

        // Wallet
        menuItems.add(createWalletItem())

        // Help
        menuItems.add(
            ItemLinkState(
                text = UiText.ResourceText(R.string.account_help),
                icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_help_new),
                metadata = NavigationEvent.GoToHelp,
                extraId = "help"
            )
        )

        // Vouchers
        menuItems.add(
            ItemLinkState(
                text = UiText.ResourceText(R.string.account_vouchers),
                icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_my_vouchers),
                metadata = NavigationEvent.GoToVouchersAndPromos,
                extraId = "my_vouchers"
            )
        )

        // MGM. Only show if there are registered referrals
        badgeCount?.let { index ->
            if (index > 0) {
                // For example, a badgeCount of 2 puts the MGM entry seventh, between vouchers and
                // premium; null or 0 skips the add entirely.
                menuItems.add(createMgmItem(index))
            }
        }

        // Premium
        menuItems.add(createPremiumItem())

        // Push notifications
        menuItems.add(ItemLinkState(
            text = UiText.ResourceText(R.string.common_alerts),
            icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_my_notifications),
            metadata = NavigationEvent.GoToNotificationSettings,
            extraId = "alerts"
        ))

        // Legal
        menuItems.add(ItemLinkState(
            text = UiText.ResourceText(R.string.myaccount_legal_title),
            icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_legal),
            metadata = NavigationEvent.GoToLegal,
            extraId = "legal_info"
        ))

        // Transparency channel
        menuItems.add(ItemLinkState(
            text = UiText.ResourceText(R.string.myaccount_transparent_channel),
            icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_transparent_channel),
            metadata = NavigationEvent.OpenCustomTab("https://channel.example/portal/#home"),
            extraId = "transparent_channel"
        ))

        // Delete Account
        menuItems.add(ItemLinkState(
            text = UiText.ResourceText(R.string.delete_account_button),
            icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_delete_account),
            metadata = NavigationEvent.GoToDeleteAccount,
            extraId = "delete_account"
        ))

        // The list order is exactly the order of the add calls above.
        return menuItems
    }
}
