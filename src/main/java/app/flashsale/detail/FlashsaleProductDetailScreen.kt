/*
 * Shows a flash-sale product's detail screen, driven by two state flows from the view model: the
 * main product state and a separate BriteRia state. Each composition pushes the title and subtitle
 * to the toolbar, then shows a full-screen loader, the scaffold with the purchase button and the
 * product content, or both. The two bottom sheets and the image dialog are composed on every pass,
 * whatever the loading flags say. Every user action is passed straight to a view-model method, so
 * all state changes come back through the collected flows.
 */
package app.flashsale.detail

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton as PrimaryButton
import app.briteria.BriteRiaBottomSheet
import app.briteria.BriteRiaConfirmedBottomSheet
import loader.FullScreenLoader
import app.productimages.ProductImagesDialog
import app.ui.theme.spacing
import com.norsania.norsania.ui.products.flashsale.detail.FlashSaleDetailViewModel
import flashsale.components.FlashsaleProductDetailContent

@Composable
fun FlashsaleProductDetailScreen(
    modifier: Modifier = Modifier,
    updateToolbar: (title: String, subtitle: String) -> Unit,
    viewModel: FlashSaleDetailViewModel
) {
    // Collection follows the lifecycle, so it stops while the screen is below STARTED; each new
    // emission recomposes this function.
    val uiState by viewModel.getState().collectAsStateWithLifecycle()
    val briteRiaUiState by viewModel.briteRiaState.collectAsStateWithLifecycle()
    // This runs in composition, not in an effect, so the toolbar is updated again on every
    // recomposition.
    updateToolbar(
        uiState.title,
        uiState.subtitle
    )
    // Either flow can raise the loader; for example, main state loaded while BriteRia is loading
    // gives both the loader and the scaffold.
    if(uiState.isLoading || briteRiaUiState.isLoading)
        FullScreenLoader()
    // Only the main state gates the scaffold, so a BriteRia load leaves the content composed under
    // the loader.
    if (!uiState.isLoading)
        Scaffold(
            modifier = modifier.semantics { testTagsAsResourceId = true },
            bottomBar = {
                PrimaryButton(
                    state = uiState.actionButton,
                    modifier = modifier
                        .padding(MaterialTheme.spacing.medium)
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp),
                    onClick = viewModel::onPurchaseClicked
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
            content = { paddingValues ->
                val context = LocalContext.current
                uiState.let {
                    // The video-player callback uses the context read inside this content lambda,
                    // so the player is built with the current composition's context.
                    FlashsaleProductDetailContent(
                        modifier = modifier.padding(paddingValues),
                        state = it,
                        onImageIndexSelected = viewModel::onImageIndexSelected,
                        onSelectSize = viewModel::onSizeSelected,
                        onQuantityChange = viewModel::onQuantitySelected,
                        onClickShare = viewModel::shareProduct,
                        onCalmeLiaTableClicked = viewModel::onMeasurementTableClicked,
                        onCalmeLiaFittingRoomClicked = viewModel::onSizeGuideClicked,
                        obtainVideoPlayer = { url ->
                            viewModel.createVideoPlayer(
                                context,
                                url
                            )
                        },
                        onImagePageChange = { viewModel.pauseVideo() },
                        onDisposeVideoPlayer = viewModel::saveVideoProgress,
                    )
                }

            }
        )
    // It is composed even while loading and only receives the BriteRia state and its callbacks.
    BriteRiaBottomSheet(
        state = briteRiaUiState,
        onDismissRequest = viewModel::dismiss,
        onSelectSize = viewModel::selectSize,
        onProductQuantitySelected = viewModel::selectQuantity,
        onClickConfirm = viewModel::confirm,
    )

    // Its state comes from the main flow, not the BriteRia flow.
    BriteRiaConfirmedBottomSheet(
        state = uiState.confirmAddToCartState,
        onDismissRequest = viewModel::onConfirmAddToCartDialogDismissed,
        onClickConfirm = viewModel::onGoToBasketSelected,
    )

    // On each composition, copy replaces the visibility and page in zoomImages with the
    // quantitySelector values.
    ProductImagesDialog(
        // The view model keeps the open viewer and its page in quantitySelector.
        images = uiState.zoomImages.copy(
            showFullScreenImages = uiState.quantitySelector.isVisible,
            selectedImage = uiState.quantitySelector.selectedIndex,
        ),
        onDismissRequest = viewModel::onFullScreenImagesDismissed
    )
}
