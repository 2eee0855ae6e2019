/*
 * Shows a product detail screen that reads its state from a ViewModel and sends every user action
 * back to it through method references. The screen collects two state flows: one for the product
 * and one for a fast-buy selection. The product state feeds the toolbar text, the scaffold, the
 * confirmation sheet and the image dialog. The fast-buy state feeds only its own bottom sheet and
 * the loader. Both bottom sheets and the image dialog are composed after the scaffold and outside
 * its loading check, so they are present whether or not the product has loaded.
 */
package app.torrotia.productdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.torrotia.detail.TorrotiaProductDetailContentRedesign as Content
import app.buttons.AppButton as ActionButton
import app.briteria.BriteRiaConfirmedBottomSheet as ConfirmedBottomSheet
import app.briteria.BriteRiaBottomSheet
import loader.FullScreenLoader
import app.productimages.ProductImagesDialog
import app.ui.theme.spacing
import com.norsania.norsania.ui.products.torrotia.detail.TorrotiaProductDetailViewModel

/**
 * Needs the ViewModel to expose uiState and briteRiaState as flows; both are collected with
 * lifecycle awareness and stop updating while the screen is below STARTED.
 */
@Composable
fun TorrotiaProductDetailScreenRedesign(
    modifier: Modifier = Modifier,
    updateToolbar: (toolbarName: String, toolbarSubtitle: String) -> Unit,
    viewModel: TorrotiaProductDetailViewModel,
    widthSizeClass: WindowWidthSizeClass,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val fastBuysState by viewModel.briteRiaState.collectAsStateWithLifecycle()
    // This runs directly in the composable body, not inside an effect, so the toolbar callback
    // fires on every recomposition with whatever title and subtitle are current, including while
    // loading.
    updateToolbar(
        uiState.title,
        uiState.subtitle,
    )
    // The loader shows while either state is loading, so it can overlay the Scaffold during a
    // fast-buy request; when only briteRia is loading, the product content stays visible beneath
    // it.
    if (uiState.isLoading || fastBuysState.isLoading) FullScreenLoader()
    // The whole scaffold, including the bottom action bar, is skipped while the product state is
    // loading. A fast-buy load alone leaves it in place.
    if (!uiState.isLoading) {
        // The caller's modifier is applied here and also to the bottom bar column, the action
        // button and the content, so anything the caller passes in affects each of those levels.
        Scaffold(
            modifier = modifier.semantics { isTraversalGroup = true },
            containerColor = MaterialTheme.colorScheme.background,
            bottomBar = {
                Column(
                    modifier = modifier
                        .dropShadow(
                            RoundedCornerShape(
                                topStart = 28.dp,
                                topEnd = 28.dp,
                            ),
                        ) {
                            // The shadow, the clip and the white fill all use the same shape with
                            // 28dp top corners, so the shadow outline matches the visible edge of
                            // the bar.
                            radius = 20f
                            alpha = 0.25f
                        }
                        .clip(
                            RoundedCornerShape(
                                topStart = 28.dp,
                                topEnd = 28.dp,
                            ),
                        )
                        .background(
                            color = Color.White,
                            RoundedCornerShape(
                                topStart = 28.dp,
                                topEnd = 28.dp,
                            ),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The bottom bar button calls onAddToCartClicked, while the content's own
                    // onAddToCartClicked is wired to onSelectBriteRiaProduct, so the two
                    // add-to-cart entry points reach different ViewModel methods.
                    ActionButton(
                        uiState.addToCartButton,
                        modifier = modifier
                            .padding(
                                start = MaterialTheme.spacing.medium,
                                top = MaterialTheme.spacing.medium,
                                end = MaterialTheme.spacing.medium,
                                bottom = MaterialTheme.spacing.medium,
                            )
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 48.dp),
                        onClick = viewModel::onAddToCartClicked,
                    )
                }
            },
            content = { paddings ->

                Content(
                    modifier = modifier.padding(paddings),
                    state = uiState,
                    onImageIndexSelected = viewModel::onImageIndexSelected,
                    onSelectSize = viewModel::onProductSizeSelected,
                    onSelectColor = viewModel::onProductColorSelected,
                    onQuantityChange = viewModel::onProductQuantityChanged,
                    onAddToCartClicked = viewModel::onSelectBriteRiaProduct,
                    onClickProduct = viewModel::onClickProduct,
                    onClickShare = viewModel::onClickShare,
                    onCalmeLiaTableClicked = viewModel::onCalmeLiaTableClicked,
                    onCalmeLiaFittingRoomClicked = viewModel::onCalmeLiaFittingRoomClicked,
                    onCepChanged = viewModel::onCepChanged,
                    onCalculate = viewModel::onCalculateDeliveryDates,
                    widthSizeClass = widthSizeClass,
                )
            },
        )
    }

    // This sheet is driven only by the fast-buy state. Size, color and quantity picks, along with
    // confirm and dismiss, each go to their own ViewModel handler, separate from the product-level
    // selection handlers used by the content.
    BriteRiaBottomSheet(
        state = fastBuysState,
        onDismissRequest = viewModel::onBriteRiaDialogDismissed,
        onSelectSize = viewModel::onSelectBriteRiaSize,
        onSelectColor = viewModel::onSelectBriteRiaColor,
        onProductQuantitySelected = viewModel::onSelectProductQuantity,
        onClickConfirm = viewModel::onBriteRiaDialogConfirmed,
    )

    // This sheet reads its state from the product state rather than the fast-buy state. Confirming
    // calls onGoToBasketSelected, and dismissing has its own handler.
    ConfirmedBottomSheet(
        state = uiState.confirmAddToCartState,
        onDismissRequest = viewModel::onConfirmAddToCartDialogDismissed,
        onClickConfirm = viewModel::onGoToBasketSelected,
    )

    // The dialog receives the product's image list on every recomposition, and dismissal is
    // reported back through onFullScreenImagesDismissed.
    ProductImagesDialog(
        images = uiState.images,
        onDismissRequest = viewModel::onFullScreenImagesDismissed,
    )
}
