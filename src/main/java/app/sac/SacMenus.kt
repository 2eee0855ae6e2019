/*
 * Declares fixed SAC menus built from UISACItemOption: five primary entries, plus online and
 * offline chat lists that each end with the shared help entry. Entries that omit background,
 * titleColor or clickable take the data class defaults.
 */
package app.sac

import com.norsania.br.R

/**
 * Shown in this order: purchase, orders, return, promotions, doubts.
 */
val primaryItems = listOf(
    UISACItemOption(
        type = UISACItemOption.ItemType.PURCHASE,
        title = R.string.sac_item_purchase,
        icon = R.drawable.ic_help_purchase
    ),
    UISACItemOption(
        type = UISACItemOption.ItemType.ORDERS,
        title = R.string.sac_item_orders,
        icon = R.drawable.ic_orders
    ),
    UISACItemOption(
        type = UISACItemOption.ItemType.RETURN,
        title = R.string.sac_item_return,
        icon = R.drawable.ic_returns
    ),
    UISACItemOption(
        type = UISACItemOption.ItemType.PROMOTIONS,
        title = R.string.sac_item_promotions,
        icon = R.drawable.ic_vouchers
    ),
    UISACItemOption(
        type = UISACItemOption.ItemType.DOUBTS,
        title = R.string.sac_item_doubts,
        icon = R.drawable.ic_doubts
    )
)

/**
 * Private and used only as the tail of both chat lists.
 */
private val helpItems = listOf(
    UISACItemOption(
        type = UISACItemOption.ItemType.HELP,
        title = R.string.sac_item_help,
        icon = R.drawable.ic_help
    )
)

/**
 * Holds two items, a green chat entry with a black title followed by help.
 */
val chatOnlineItems = listOf(
    UISACItemOption(
        type = UISACItemOption.ItemType.CHAT,
        background = R.drawable.background_green_rounded_corners,
        title = R.string.sac_item_chat,
        titleColor = R.color.black,
        icon = R.drawable.ic_chat_online
    )
) + helpItems

// The offline chat entry is shown but cannot be clicked
val chatOfflineItems = listOf(
    UISACItemOption(
        type = UISACItemOption.ItemType.CHAT,
        background = R.drawable.background_gray_rounded_corners,
        title = R.string.sac_item_chat,
        titleColor = R.color.black,
        icon = R.drawable.ic_chat_offline,
        clickable = false
    )
) + helpItems
