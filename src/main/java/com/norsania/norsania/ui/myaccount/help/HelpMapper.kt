/*
 * Converts view-model inputs into HelpState and HelpRoute values, turning string resource ids into
 * text through ResourcesProvider.
 */
package com.norsania.norsania.ui.myaccount.help

import com.norsania.norsania.R
import com.norsania.norsania.domain.model.help.ChatAvailability
import com.norsania.norsania.model.myaccount.help.HelpDetailData
import com.norsania.norsania.ui.common.ResourcesProvider
import javax.inject.Inject

class HelpMapper @Inject constructor(private val resourceProvider: ResourcesProvider) {

    fun mapData(parentCategory: HelpDetailData?, categories: List<HelpCategory>, isChat: Boolean): HelpState {
        // isChat true becomes Available, false becomes NoChat; the fragment shows or hides the
        // chat panel accordingly.
        return HelpState.Data(mapTitle(parentCategory), categories, if (isChat) mapChat() else mapNoChat())
    }

    private fun mapTitle(category: HelpDetailData?): String {
        // Without a parent category the title falls back to R.string.account_help.
        return category?.let { resourceProvider.getString(it.title) } ?: resourceProvider.getString(R.string.account_help)
    }

    /**
     * Each entry keeps its source item, so a selection can later be routed with that same data.
     */
    fun mapCategories(items: List<HelpDetailData>) = items.map { item ->
        val category = resourceProvider.getString(item.title)
        HelpCategory(category, parseIcon(item), item)
    }

    private fun parseIcon(item: HelpDetailData): Icon {
        return when {
            // Items reporting no icon map to Icon.NoIcon instead of a drawable.
            item.hasIcon() -> Icon.Drawable(item.icon)
            else -> Icon.NoIcon
        }
    }

    private fun mapNoChat(): ChatAvailability {
        return ChatAvailability.NoChat
    }

    private fun mapChat(): ChatAvailability {
        return ChatAvailability.Available
    }

    fun mapError(error: Throwable): HelpState {
        return HelpState.Error(error)
    }

    fun mapRouteHelpContact(): HelpRoute = HelpRoute.Contact

    fun mapRouteHelpWebChat(): HelpRoute = HelpRoute.WebChat

    fun mapRouteHelpScreen(helpDetailData: HelpDetailData): HelpRoute = HelpRoute.HelpScreen(helpDetailData)

    fun mapRouteHelpDetailsScreen(helpDetailData: HelpDetailData): HelpRoute = HelpRoute.HelpDetails(helpDetailData)
}
