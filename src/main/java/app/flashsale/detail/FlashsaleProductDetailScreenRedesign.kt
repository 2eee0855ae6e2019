/*
 * Renders a flash-sale product detail screen from two view model flows: the detail state and the
 * fast-buy state behind the BriteRia sheets. While the detail loads, only the full-screen loader
 * is composed. Once it has loaded, a Scaffold holds the product content and a bottom bar with the
 * purchase button and an optional remaining-time line. User actions go back to the view model as
 * method references or small lambdas, and each new state it emits recomposes the screen. The two
 * bottom sheets and the image dialog sit outside the loading check, so they are called on every
 * pass, even while loading.
 */
package app.flashsale.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norsania.br.R
import com.norsania.norsania.ui.products.flashsale.detail.FlashSaleDetailViewModel as FlashsaleProductDetailViewModel
import app.buttons.AppButton as PrimaryButton
import app.briteria.BriteRiaBottomSheet
import app.briteria.BriteRiaConfirmedBottomSheet
import flashsale.components.FlashsaleProductDetailContentRedesign as FlashsaleProductDetailContent
import loader.FullScreenLoader as LoadingIndicator
import app.productimages.ProductImagesDialog
import app.ui.theme.AccentColor as AccentTextColor
import app.ui.theme.spacing

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FlashsaleProductDetailScreenRedesign(
    modifier: Modifier = Modifier,
    updateToolbar: (String, String) -> Unit,
    viewModel: FlashsaleProductDetailViewModel,
) {
    // Collection stops while the lifecycle is below STARTED, and the delegated reads make this
    // function recompose on every emission of either flow.
    val detailState by viewModel.getState().collectAsStateWithLifecycle()
    val briteRiaState by viewModel.briteRiaState.collectAsStateWithLifecycle()

    // Runs on every recomposition, not just when the title or subtitle change, so the callback
    // gets the current pair again each time any state changes.
    updateToolbar(detailState.title, detailState.subtitle)

    // The loader covers both the detail and the fast buy loading phases
    if (detailState.isLoading || briteRiaState.isLoading) {
        LoadingIndicator()
    }

    // The loader and this check are independent. For example, with the detail loaded and fast buy
    // loading, both the loader and the Scaffold are composed in the same pass.
    if (!detailState.isLoading) {
        Scaffold(
            modifier = modifier
                .semantics {
                    // Exposes test tags in this subtree as resource ids to UI automation tools.
                    testTagsAsResourceId = true
                },
            bottomBar = {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .dropShadow(
                            shape = RoundedCornerShape(
                                topStart = 28.dp,
                                topEnd = 28.dp,
                            ),
                        ) {
                            // The shadow comes before the clip in the chain, so the shadow is not
                            // cut off by the clip. The shadow, clip and white fill all use the
                            // same 28dp top-corner shape, so they follow one outline.
                            radius = 20.0f
                            alpha = 0.25f
                        }
                        .clip(
                            shape = RoundedCornerShape(
                                topStart = 28.dp,
                                topEnd = 28.dp,
                            ),
                        )
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                topStart = 28.dp,
                                topEnd = 28.dp,
                            ),
                        ),
                ) {
                    // The button's appearance comes from detailState.actionButton. A tap only
                    // reports to onPurchaseClicked. The larger bottom padding and the 48dp minimum
                    // height give the button room at the screen edge.
                    PrimaryButton(
                        state = detailState.actionButton,
                        modifier = modifier
                            .padding(
                                start = MaterialTheme.spacing.medium,
                                top = MaterialTheme.spacing.medium,
                                end = MaterialTheme.spacing.medium,
                                bottom = MaterialTheme.spacing.large,
                            )
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 48.dp),
                        onClick = viewModel::onPurchaseClicked,
                    )
                    // Shown only while campaignRemainingTime is non-null. It fades in from 30%
                    // opacity rather than from fully transparent.
                    AnimatedVisibility(
                        visible = detailState.campaignRemainingTime != null,
                        enter = fadeIn(initialAlpha = 0.3f),
                        exit = fadeOut(),
                    ) {
                        // While the exit fade runs, the remaining time may already be null. The
                        // empty-string fallback keeps the formatted text valid until the line
                        // disappears.
                        val endTimeText = detailState.campaignRemainingTime?.asString()
                        Text(
                            text = stringResource(
                                R.string.product_detail_end_time_redesign,
                                endTimeText ?: "",
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = MaterialTheme.spacing.medium,
                                    vertical = MaterialTheme.spacing.small,
                                ),
                            color = AccentTextColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { paddingValues ->
            val context = LocalContext.current
            // The arguments are positional, so their order must match the content's parameter
            // list. paddingValues keeps the content clear of the bottom bar. Creating a video
            // player needs the Context captured above, and the pause lambda ignores its argument.
            FlashsaleProductDetailContent(
                modifier.padding(paddingValues),
                detailState,
                viewModel::onImageIndexSelected,
                viewModel::onSizeSelected,
                viewModel::onQuantitySelected,
                viewModel::shareProduct,
                viewModel::onMeasurementTableClicked,
                viewModel::onSizeGuideClicked,
                { url -> viewModel.createVideoPlayer(context, url) },
                { _ -> viewModel.pauseVideo() },
                viewModel::saveVideoProgress,
            )
        }
    }

    // The fast-buy sheet receives the whole fast-buy state. Dismiss, confirm, size and quantity
    // events each go to their own view model method.
    BriteRiaBottomSheet(
        briteRiaState,
        onDismissRequest = viewModel::dismiss,
        onClickConfirm = viewModel::confirm,
        onSelectSize = viewModel::selectSize,
        onProductQuantitySelected = viewModel::selectQuantity,
    )
    // Driven by confirmAddToCartState in the detail state. Dismissing it and choosing to go to the
    // basket are reported separately.
    BriteRiaConfirmedBottomSheet(
        detailState.confirmAddToCartState,
        onDismissRequest = viewModel::onConfirmAddToCartDialogDismissed,
        onClickConfirm = viewModel::onGoToBasketSelected,
    )
    // The dialog gets a copy of zoomImages with its showFullScreenImages and selectedImage
    // replaced. The values stored in zoomImages for those two fields therefore have no effect
    // here.
    ProductImagesDialog(
        // The view model keeps the open viewer and its page in quantitySelector.
        detailState.zoomImages.copy(
            showFullScreenImages = detailState.quantitySelector.isVisible,
            selectedImage = detailState.quantitySelector.selectedIndex,
        ),
        viewModel::onFullScreenImagesDismissed,
    )
}
