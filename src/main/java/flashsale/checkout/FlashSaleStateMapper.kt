/*
 * Turns a CampaignHome into the flash sale campaign screen state: a delivery date range,
 * delivered-by text, a mapped image, an optional favourite icon and two category trees. toUiState
 * is the entry point. Category lists are dispatched by concrete type to builders that produce Item
 * or ExpandableItem, and Torrotia children are mapped recursively to any depth. updateFavorite
 * replaces only the icon on a state already built, using the same heart drawables as toUiState.
 * The only state the mapper holds is the injected image mapper.
 */
package flashsale.checkout

import torrotia.TorrotiaCampaignCategoryChild
import torrotia.TorrotiaParentCategory
import campaign.CampaignCategory
import campaign.CampaignCategoryChild
import campaign.CampaignHome
import app.campaign2.UICampaignHomeState as CampaignHomeState
import com.norsania.br.R
import app.flashsale2.FlashSaleCampaignCategory
import app.flashsale2.SeltaRiaCampaignCategoryChild
import mappers.FlashsaleImageMapper
import io.DateTimeFormats
import catalog.item.BaseItem
import catalog.item.ExpandableItem
import catalog.item.Item
import ui.graphics.Icon
import ui.graphics.UiText
import java.time.LocalDate

class FlashSaleStateMapper(
    private val flashsaleImageMapper: FlashsaleImageMapper
) {
    /**
     * Returns null when either date is missing, so a range with one known end shows nothing rather
     * than part of a string.
     */
    private fun createDateRange(
        startDate: LocalDate?,
        endDate: LocalDate?
    ) = if (startDate != null && endDate != null) {
        formatDateRange(startDate, endDate)?.let { UiText.LiteralText(it) }
    } else {
        null
    }

    /**
     * Builds "weekday day month - weekday day month" from the two DateTimeFormats formatters and
     * dayOfMonth. The start and end dates are not compared, so they are printed in the order
     * given.
     */
    private fun formatDateRange(
        startDate: LocalDate,
        endDate: LocalDate
    ) = "${
        startDate.format(DateTimeFormats.weekdayFormatter())
    } ${
        startDate.dayOfMonth
    } ${
        startDate.format(DateTimeFormats.monthFormatter())
    } - ${
        endDate.format(DateTimeFormats.weekdayFormatter())
    } ${
        endDate.dayOfMonth
    } ${
        endDate.format(DateTimeFormats.monthFormatter())
    }"

    private fun favoriteIcon(isFavorite: Boolean) =
        if (isFavorite) {
            Icon.DrawableIcon(drawableRes = R.drawable.ic_favorite_filled_heart)
        } else {
            Icon.DrawableIcon(drawableRes = R.drawable.ic_favorite_empty_heart)
        }

    private fun mapImage(home: CampaignHome) = flashsaleImageMapper.map(home.image)

    /**
     * Top-level items accept only TorrotiaParentCategory and FlashSaleCampaignCategory. Any other
     * CampaignCategory subtype throws IllegalArgumentException, so one unknown entry makes the
     * whole toUiState call fail.
     */
    private fun mapTopCategories(categories: List<CampaignCategory>) =
        categories.map { category ->
            when (category) {
                is TorrotiaParentCategory -> mapTorrotiaCategory(category)
                is FlashSaleCampaignCategory -> mapCategory(category)
                else -> throw IllegalArgumentException("Unknown category type")
            }
        }

    /**
     * toUiState builds topItems from this list of child categories. An unknown child type throws
     * IllegalArgumentException and fails the whole mapping.
     */
    private fun mapChildCategories(children: List<CampaignCategoryChild>) =
        children.map { child ->
            when (child) {
                is TorrotiaCampaignCategoryChild -> mapTorrotiaChildCategory(child)
                is SeltaRiaCampaignCategoryChild -> mapChildCategory(child)
                else -> throw IllegalArgumentException("Unknown category child type")
            }
        }

    /**
     * Only id, name and deeplink are carried over, and the result is always a flat Item.
     */
    private fun mapChildCategory(child: SeltaRiaCampaignCategoryChild) = Item(
        id = child.id,
        name = UiText.LiteralText(child.name),
        deeplink = child.deeplink
    )

    /**
     * Children are cast to SeltaRiaCampaignCategoryChild, so any other child type here throws
     * ClassCastException instead of the IllegalArgumentException raised by mapChildCategories.
     */
    private fun mapCategory(category: FlashSaleCampaignCategory) = ExpandableItem(
        id = category.id,
        name = UiText.LiteralText(category.name),
        deeplink = category.deeplink,
        children = category.children
            .map { child -> child as SeltaRiaCampaignCategoryChild }
            .map { child -> mapChildCategory(child) }
    )

    /**
     * A torrotia parent with no children becomes a plain Item, so it never shows an empty
     * expandable row.
     */
    private fun mapTorrotiaCategory(category: TorrotiaParentCategory) = when {
        // Non-empty children are each cast to TorrotiaCampaignCategoryChild, so a child of any
        // other type throws ClassCastException instead of being skipped.
        category.children.isEmpty() -> Item(
            id = category.id,
            name = UiText.LiteralText(category.name),
            deeplink = category.deeplink
        )

        else -> ExpandableItem(
            id = category.id,
            name = UiText.LiteralText(category.name),
            deeplink = category.deeplink,
            children = category.children
                .map { child -> mapTorrotiaChildCategory(child as TorrotiaCampaignCategoryChild) }
        )
    }

    /**
     * Recurses through grandchildren: a node with children becomes an ExpandableItem and a leaf
     * becomes an Item. A tree A > B > C gives ExpandableItem(A, [ExpandableItem(B, [Item(C)])]).
     * The explicit BaseItem return type is required because the expression-bodied function calls
     * itself and its branches return different types.
     */
    private fun mapTorrotiaChildCategory(child: TorrotiaCampaignCategoryChild): BaseItem = when {
        child.children.isEmpty() -> Item(
            id = child.id,
            name = UiText.LiteralText(child.name),
            deeplink = child.deeplink
        )

        else -> ExpandableItem(
            id = child.id,
            name = UiText.LiteralText(child.name),
            deeplink = child.deeplink,
            children = child.children
                .map { grandChild -> mapTorrotiaChildCategory(grandChild) }
        )
    }

    /**
     * subtitle falls back to an empty string when remainingCampaignTime is null. deliveredBy text
     * is built only when a value is present. campaign keeps the source object on the state.
     */
    fun toUiState(
        from: CampaignHome,
        showFavorite: Boolean,
        isFavorite: Boolean
    ) = CampaignHomeState(
        title = from.name,
        subtitle = from.remainingCampaignTime.orEmpty(),
        deliveryDates = createDateRange(from.startDeliveryDate, from.endDeliveryDate),
        deliveredBy = from.deliveredBy?.let { UiText.ResourceText(R.string.delivered_by, it) },
        image = mapImage(from),
        favoriteIcon = if (showFavorite && from.isFavoritable) {
            // The heart appears only when the caller allows favourites and the campaign is
            // favoritable. Otherwise favoriteIcon is null and isFavorite has no effect.
            favoriteIcon(isFavorite)
        } else {
            null
        },
        topItems = mapChildCategories(from.topItems),
        items = mapTopCategories(from.items),
        campaign = from
    )

    /**
     * The icon is always set to a non-null heart, even on a state that toUiState built with no
     * icon. Calling this on such a state makes the heart appear.
     */
    fun updateFavorite(
        state: CampaignHomeState,
        isFavorite: Boolean
    ) = state.copy(favoriteIcon = favoriteIcon(isFavorite))
}
