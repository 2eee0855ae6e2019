package com.norsania.norsania.ui.sac.category.uievents

import item.link.ItemLinkState

/**
 * What the help category screen reports: a tap on one of its links or on the chat row.
 */
sealed interface UIHelpCategoryAction {
    data class LinkClick(val link: ItemLinkState) : UIHelpCategoryAction
    data object ChatClick : UIHelpCategoryAction
}
