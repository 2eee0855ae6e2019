/*
 * Renders the product detail screen from two view model flows: the main product state and the
 * fast-buy sheet state. Each new value from either flow recomposes the screen, pushes the toolbar
 * text and picks what to draw. A full-screen loader shows while either state is loading. The
 * Scaffold, with its add-to-cart bar and product content, appears only once the main state has
 * loaded. The sheets and the image dialog are called on every pass, and every user action goes
 * back through a view model method.
 */
package app.torrotia.productdetail

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton as NorsaniaButton
import app.torrotia.detail.TorrotiaProductDetailContentRedesign as ProductDetailContent
import app.briteria.BriteRiaBottomSheet
import app.briteria.BriteRiaConfirmedBottomSheet as briteRiaConfirmedBottomSheet
import app.productimages.ProductImagesDialog
import app.ui.theme.spacing
import com.norsania.norsania.ui.products.torrotia.detail.TorrotiaProductDetailViewModel
import loader.FullScreenLoader as FullScreenNorsaniaLoader

@Composable
fun TorrotiaProductDetailScreen(
    modifier: Modifier = Modifier,
    updateToolbar: (String, String) -> Unit,
    viewModel: TorrotiaProductDetailViewModel,
    widthSizeClass: WindowWidthSizeClass,
) {
    // Collection runs only while the lifecycle is at least STARTED, so no updates arrive while the
    // screen is in the background.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val briteRiaUiState by viewModel.briteRiaState.collectAsStateWithLifecycle()

    // This runs during composition, so it fires on every recomposition, and the callback receives
    // the same title and subtitle many times.
    updateToolbar(uiState.title, uiState.subtitle)

    // The loader also covers a fast-buy request, so it is drawn over the already shown Scaffold
    // when only briteRiaUiState is loading.
    if (uiState.isLoading || briteRiaUiState.isLoading){
        FullScreenNorsaniaLoader()
    }

    // While the main state is loading, only the loader, the sheets and the image dialog are
    // composed, and there is no add-to-cart bar or content.
    if (!uiState.isLoading) {
        Scaffold(
            modifier = modifier.semantics {
                // This lets accessibility services step through the bottom bar and content as one
                // group.
                isTraversalGroup = true
            },
            bottomBar = {
                val addToCartButton = uiState.addToCartButton

                NorsaniaButton(
                    addToCartButton, modifier.padding(MaterialTheme.spacing.medium)
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp),
                    onClick = viewModel::onAddToCartClicked,
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { paddingValues ->
            ProductDetailContent(
                modifier.padding(paddingValues),
                uiState,
                viewModel::onImageIndexSelected,
                viewModel::onProductSizeSelected,
                viewModel::onProductColorSelected,
                viewModel::onProductQuantityChanged,
                viewModel::onSelectBriteRiaProduct,
                viewModel::onClickProduct,
                viewModel::onClickShare,
                viewModel::onCalmeLiaTableClicked,
                viewModel::onCalmeLiaFittingRoomClicked,
                viewModel::onCepChanged,
                viewModel::onCalculateDeliveryDates,
                widthSizeClass,
            )
        }
    }

    // This is called whether or not the main state is loading, and it is driven only by
    // briteRiaUiState.
    BriteRiaBottomSheet(
        state = briteRiaUiState,
        onDismissRequest = viewModel::onBriteRiaDialogDismissed,
        onSelectSize = viewModel::onSelectBriteRiaSize,
        onSelectColor = viewModel::onSelectBriteRiaColor,
        onProductQuantitySelected = viewModel::onSelectProductQuantity,
        onClickConfirm = viewModel::onBriteRiaDialogConfirmed
    )

    // Confirming here sends the user to the basket through onGoToBasketSelected, and dismissing
    // clears the state through the view model.
    briteRiaConfirmedBottomSheet(
        state = uiState.confirmAddToCartState,
        onDismissRequest = viewModel::onConfirmAddToCartDialogDismissed,
        onClickConfirm = viewModel::onGoToBasketSelected
    )

    // This gets the full image list from uiState. Closing it is reported to
    // onFullScreenImagesDismissed.
    ProductImagesDialog(uiState.images, viewModel::onFullScreenImagesDismissed)
}
