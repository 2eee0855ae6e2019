package app.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaign2.UICampaignHomeState
import app.ui.layout.LayoutType
import app.ui.layout.isTablet
import app.ui.theme.spacing
import catalog.item.BaseItem
import catalog.item.ExpandableList

// Written for CampaignHomeScreen (no file held these two layouts): they arrange the campaign home's parts, the
// header image with its share/favourite buttons, the delivery info, the top categories and the category tree.

/**
 * Portrait: the header image above the delivery info, the top categories and the category tree, which takes the
 * height left. The header is taller on a tablet or a window wider than Compact.
 */
@Composable
fun CampaignHomePortrait(
    uiModel: UICampaignHomeState,
    layoutType: LayoutType,
    sizeClass: WindowWidthSizeClass,
    onCategoryClicked: (BaseItem) -> Unit,
    onFavoriteClicked: () -> Unit,
    onShareClicked: () -> Unit,
) {
    val headerHeight = if (layoutType.isTablet() || sizeClass != WindowWidthSizeClass.Compact) 280.dp else 200.dp
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        CampaignHomeImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight),
            imageUrl = uiModel.image,
            onShareClicked = onShareClicked,
            icon = uiModel.favoriteIcon,
            onFavoriteClicked = onFavoriteClicked,
        )
        CampaignCategories(uiModel, onCategoryClicked)
    }
}

/**
 * Landscape: the header image on the start half, the delivery info and the categories on the end half.
 */
@Composable
fun CampaignHomeLandscape(
    uiModel: UICampaignHomeState,
    onCategoryClicked: (BaseItem) -> Unit,
    onFavoriteClicked: () -> Unit,
    onShareClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        CampaignHomeImage(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            imageUrl = uiModel.image,
            onShareClicked = onShareClicked,
            icon = uiModel.favoriteIcon,
            onFavoriteClicked = onFavoriteClicked,
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            CampaignCategories(uiModel, onCategoryClicked)
        }
    }
}

/**
 * The delivery info (dates as title, carrier as subtitle), the top categories and the category tree. The state
 * types both lists as List<Any> (generics erased in the first commit); they hold the catalog's BaseItem rows.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun androidx.compose.foundation.layout.ColumnScope.CampaignCategories(
    uiModel: UICampaignHomeState,
    onCategoryClicked: (BaseItem) -> Unit,
) {
    CampaignInfo(title = uiModel.deliveryDates, subtitle = uiModel.deliveredBy)
    val topItems = uiModel.topItems as List<BaseItem>
    if (topItems.isNotEmpty()) {
        TopItems(topItems = topItems, onItemSelected = onCategoryClicked)
    }
    ExpandableList(
        modifier = Modifier
            .weight(1f)
            .padding(MaterialTheme.spacing.medium),
        items = uiModel.items as List<BaseItem>,
        onItemSelected = onCategoryClicked,
    )
}
