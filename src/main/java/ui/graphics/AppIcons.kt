package ui.graphics

import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.outlined.LocalShipping
import androidx.compose.material.icons.outlined.FavoriteBorder

/** The app's shared icons (material vectors) as [Icon] values for app.icons.drawIcon. */
object AppIcons {
    val favorite: Icon = Icon.VectorIcon(tagName = "icon_favorite", vector = Icons.Filled.Favorite)

    /** The top icon of a sheet that confirms a finished edit (the personal-info screen). */
    val confirmation: Icon = Icon.VectorIcon(tagName = "icon_confirmation", vector = Icons.Filled.CheckCircle)

    /** The share button over a campaign's header image (app.overlay.OverlayButtons). */
    val shareAndroid: Icon = Icon.VectorIcon(tagName = "icon_share", vector = Icons.Filled.Share)

    /** Beside a campaign's subtitle, its delivery line (app.overlay.CampaignInfo). */
    val campaignInfoIcon: Icon.VectorIcon = Icon.VectorIcon(tagName = "icon_campaign_info", vector = Icons.Outlined.LocalShipping)

    /** A stand-in image icon (the campaign header's preview). */
    val placeholderIcon: Icon = Icon.VectorIcon(tagName = "icon_placeholder", vector = Icons.Filled.Image)

    /** A product card's low-stock badge (app.product3.StockAlertBadge), white on the error colour. */
    val warning: Icon = Icon.VectorIcon(tagName = "icon_warning", tint = Color.White, vector = Icons.Filled.Warning)

    /** The add-to-cart icon of a product card in list view (app.product3.HorizontalProductItem). */
    val addToCart: Icon = Icon.VectorIcon(tagName = "icon_add_to_cart", vector = Icons.Filled.AddShoppingCart)

    val favoritesEmpty: Icon = Icon.VectorIcon(tagName = "icon_favorites_empty", vector = Icons.Outlined.FavoriteBorder)

    /** The product lists' filter button (com.norsania.bars.FilterSortBar). */
    val filter: Icon.VectorIcon = Icon.VectorIcon(tagName = "icon_filter", vector = Icons.Filled.FilterList)

    /** The product lists' sort button (com.norsania.bars.FilterSortBar). */
    val sort: Icon.VectorIcon = Icon.VectorIcon(tagName = "icon_sort", vector = Icons.AutoMirrored.Filled.Sort)

    /** The product lists' view-mode toggle while the list shows as rows. */
    val viewList: Icon.VectorIcon = Icon.VectorIcon(tagName = "icon_view_list", vector = Icons.AutoMirrored.Filled.ViewList)

    /** The product lists' view-mode toggle while the list shows as a grid. */
    val viewGrid: Icon.VectorIcon = Icon.VectorIcon(tagName = "icon_view_grid", vector = Icons.Filled.GridView)

    /** The filter sheets' clear button (productcomponents.FilterButtons). */
    val Clear: Icon = Icon.VectorIcon(tagName = "icon_clear", vector = Icons.Filled.Clear)

    /** Beside a flash-sale list's delivery dates (flashsale.filter.FlashsaleDeliveryDatesHeader). */
    val delivery: Icon.VectorIcon = Icon.VectorIcon(tagName = "icon_delivery", vector = Icons.Outlined.LocalShipping)
}
