package app.help.menu

import androidx.compose.ui.graphics.Color
import app.help.ChatLinkState
import app.help.HelpCategoryState
import com.norsania.br.R
import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection
import item.link.ItemLinkState
import ui.graphics.Icon
import ui.graphics.UiText

/**
 * The help centre's menus. The main menu lists the sections (a row's metadata is its
 * [UIHelpSection]); a section, or an entry with children, lists its entries (a row's metadata is
 * its [HelpDetailData]); a leaf entry holds the text of its detail page. The main menu ends with the
 * chat row, whose tap opens the chat when it is enabled.
 */
class HelpMenu {

    private val sections: Map<UIHelpSection, HelpDetailData> = linkedMapOf(
        UIHelpSection.PURCHASE to HelpDetailData(
            R.string.sac_item_purchase, children = listOf(
                HelpDetailData(R.string.help_purchase_how_title, R.string.help_purchase_how_text),
                HelpDetailData(R.string.help_purchase_payment_title, R.string.help_purchase_payment_text),
            )
        ),
        UIHelpSection.ORDERS to HelpDetailData(
            R.string.sac_item_orders, children = listOf(
                HelpDetailData(R.string.help_orders_where_title, R.string.help_orders_where_text),
                HelpDetailData(R.string.help_orders_cancel_title, R.string.help_orders_cancel_text),
            )
        ),
        UIHelpSection.RETURNS to HelpDetailData(
            R.string.sac_item_return, children = listOf(
                HelpDetailData(R.string.help_returns_how_title, R.string.help_returns_how_text),
                HelpDetailData(R.string.help_returns_refund_title, R.string.help_returns_refund_text),
            )
        ),
        UIHelpSection.PROMOTIONS to HelpDetailData(
            R.string.sac_item_promotions, children = listOf(
                HelpDetailData(R.string.help_promotions_vouchers_title, R.string.help_promotions_vouchers_text),
                HelpDetailData(R.string.help_promotions_invite_title, R.string.help_promotions_invite_text),
            )
        ),
        UIHelpSection.DOUBTS to HelpDetailData(
            R.string.sac_item_doubts, children = listOf(
                HelpDetailData(R.string.help_doubts_account_title, R.string.help_doubts_account_text),
                HelpDetailData(R.string.help_doubts_contact_title, R.string.help_doubts_contact_text, showChatFAB = true),
            )
        ),
    )

    /** The entries of [section] as a detail; null for the main menu, which is no entry. */
    fun getDetailFor(section: UIHelpSection): HelpDetailData? = sections[section]

    fun createMenuState(section: UIHelpSection, detail: HelpDetailData?): HelpCategoryState {
        val current = detail ?: getDetailFor(section)
            ?: return HelpCategoryState(
                chatLink = ChatLinkState(
                    icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_chat_online),
                    titleStatus = UiText.ResourceText(R.string.help_chat_online),
                    titleStatusColor = Color(0xFF2E7D32),
                    description = UiText.ResourceText(R.string.help_chat_description_online),
                ),
                categories = sections.map { (key, value) ->
                    ItemLinkState(text = UiText.ResourceText(value.title), metadata = key)
                }
            )
        return HelpCategoryState(
            showChatFAB = current.showChatFAB,
            title = current.title,
            categories = current.children.map { ItemLinkState(text = UiText.ResourceText(it.title), metadata = it) }
        )
    }
}
