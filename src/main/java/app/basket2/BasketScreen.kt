/*
 * Renders the shopping basket screen in Compose, split into a stateful entry point and a stateless
 * one. The stateful overload collects four view-model flows with lifecycle awareness, reads the
 * window width class from the activity, and maps each user callback onto a view-model call. The
 * stateless overload draws the content, lays a full-screen loader over it while loading, and hosts
 * two message bottom sheets, one for errors and one for the delete-product warning. The content
 * picks the empty, tablet or portrait layout from the basket state and the width class. Above that
 * layout it shows a remaining-time message and a premium banner when either is present.
 */
package app.basket2

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norsania.br.R
import basket.compose.screens.BasketPortraitScreen
import basket.compose.screens.BasketTabletScreen
import basket.compose.screens.EmptyBasketScreen
import app.basket.product.UIBasketCampaignProductState
import basket3.UIBasketState as BasketState
import app.buttons.AppButton as ActionButton
import app.buttons.ButtonOptions
import app.buttons.ButtonState
import loader.FullScreenLoader
import app.bottomsheet.message.MessageBottomSheet
import app.bottomsheet.message.MessageState
import app.basket.banner.PremiumBasketBanner
import app.basket.banner.PremiumBasketBannerState
import app.basket.compose.BasketRemainingTime
import app.ui.theme.AccentColor
import app.ui.theme.spacing
import ui.graphics.UiText.ResourceText
import app.ui.window.isTabletLayout as isLargeScreen

/**
 * Binds BasketViewModel to the stateless screen. Each callback forwards to a single view-model
 * method without changing its arguments, so the behaviour of a user action is decided in the view
 * model.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun BasketScreen(
    viewModel: BasketViewModel,
    activity: Activity,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val bannerState by viewModel.premiumBasketBannerState.collectAsStateWithLifecycle()
    // remainingTime needs an explicit initial value. Null is treated like an empty message, so
    // nothing is shown until the first emission.
    val message by viewModel.remainingTime.collectAsStateWithLifecycle(initialValue = null)
    val errorState by viewModel.errorState.collectAsStateWithLifecycle()
    // This is recomputed from the activity on configuration changes, so rotating or resizing
    // switches between the layouts chosen below.
    val windowSizeClass = calculateWindowSizeClass(activity)
    BasketScreen(
        state = state,
        bannerState = bannerState,
        cartMessage = message,
        widthSizeClass = windowSizeClass.widthSizeClass,
        errorState = errorState,
        onClickProductItem = { product ->
            viewModel.onProductSelected(product)
        },
        onClickPurchaseButton = {
            viewModel.onCheckout()
        },
        onClickPremiumBannerButton = {
            viewModel.refreshBasket()
        },
        onClickRemoveItem = {
            viewModel.selectProduct(it)
        },
        onStockQuantitySelected = { product, quantity, discount ->
            viewModel.changeQuantity(product, quantity, discount)
        },
        onClickErrorButton = {
            viewModel.onClickErrorButton()
        },
        onDismissError = {
            viewModel.onDismissError()
        },
        onDismissDeleteProductWarning = {
            viewModel.removeDiscount()
        },
        onAcceptDeleteProduct = {
            viewModel.retryAddProduct()
        },
    )
}

/**
 * Every state parameter has a default, so previews and tests can render this form by passing only
 * the callbacks.
 */
@Composable
fun BasketScreen(
    state: BasketState = BasketState(),
    bannerState: PremiumBasketBannerState? = null,
    cartMessage: String? = null,
    widthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    errorState: MessageState = MessageState(),
    onClickProductItem: (UIBasketCampaignProductState) -> Unit,
    onClickPurchaseButton: () -> Unit,
    onClickPremiumBannerButton: () -> Unit,
    onClickRemoveItem: (UIBasketCampaignProductState) -> Unit,
    onStockQuantitySelected: (UIBasketCampaignProductState, Int, Boolean) -> Unit,
    onClickErrorButton: () -> Unit,
    onDismissError: () -> Unit,
    onDismissDeleteProductWarning: () -> Unit,
    onAcceptDeleteProduct: () -> Unit,
) {
    BasketScreenContent(
        state = state,
        cartMessage = cartMessage,
        bannerState = bannerState,
        widthSizeClass = widthSizeClass,
        onClickProductItem = onClickProductItem,
        onClickPurchaseButton = onClickPurchaseButton,
        onClickPremiumBannerButton = onClickPremiumBannerButton,
        onClickRemoveItem = onClickRemoveItem,
        onStockQuantitySelected = onStockQuantitySelected,
    )
    // The loader is drawn after the content so it sits on top, while the content stays composed
    // underneath.
    if (state.isLoading) {
        FullScreenLoader()
    }
    // The error sheet's primary button calls the error action, and dismissing it calls the error
    // dismissal.
    MessageBottomSheet(
        state = errorState,
        onButtonClick = onClickErrorButton,
        onDismissRequest = onDismissError,
    )
    // For the delete-product warning, the primary button and a plain dismissal both call
    // onDismissDeleteProductWarning. Only the secondary button calls onAcceptDeleteProduct.
    MessageBottomSheet(
        state = state.deleteProductWarning,
        onButtonClick = onDismissDeleteProductWarning,
        onSecondaryButtonClick = onAcceptDeleteProduct,
        onDismissRequest = onDismissDeleteProductWarning,
    )
}

/**
 * Lays out a Scaffold in which both the bottom bar and the body branch on showEmptyBasket and the
 * width class.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun BasketScreenContent(
    modifier: Modifier = Modifier,
    state: BasketState,
    cartMessage: String?,
    bannerState: PremiumBasketBannerState?,
    widthSizeClass: WindowWidthSizeClass,
    onClickProductItem: (UIBasketCampaignProductState) -> Unit,
    onClickPurchaseButton: () -> Unit,
    onClickPremiumBannerButton: () -> Unit,
    onClickRemoveItem: (UIBasketCampaignProductState) -> Unit,
    onStockQuantitySelected: (UIBasketCampaignProductState, Int, Boolean) -> Unit,
) {
    // testTagsAsResourceId exposes the testTag values below, such as loading_circular_progress, as
    // resource ids to UI automation.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        bottomBar = {
            if (state.showEmptyBasket) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Wider windows get a narrower button
                    val buttonModifier = when (widthSizeClass) {
                        // Medium takes half the width and Expanded 30 percent, while Compact and
                        // any other class fill the row.
                        WindowWidthSizeClass.Medium -> Modifier.fillMaxWidth(0.5f)
                        WindowWidthSizeClass.Expanded -> Modifier.fillMaxWidth(0.3f)
                        else -> Modifier.fillMaxWidth()
                    }
                    ActionButton(
                        state = ButtonState(ResourceText(R.string.basket_continue_shopping), type = ButtonOptions.Primary, tagName = "button_continue_purchase"),
                        modifier = buttonModifier.padding(MaterialTheme.spacing.medium),
                        onClick = onClickPurchaseButton,
                    )
                }
            }
            if (!widthSizeClass.isLargeScreen()) {
                if (state.totalBox.visible && state.totalBox.button.isLoading) {
                    Row(
                        modifier = Modifier
                            .padding(vertical = MaterialTheme.spacing.medium)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(MaterialTheme.spacing.large)
                                .testTag("loading_circular_progress"),
                            color = AccentColor,
                        )
                    }
                }
            }
        },
        content = { paddingValues ->
            Column(modifier = Modifier.consumeWindowInsets(paddingValues)) {
                // The block shows when there is a non-empty message or a banner. For example,
                // cartMessage "" with bannerState null hides it, while "" with a banner shows only
                // the banner. Fading and expanding avoids an abrupt jump in the layout below.
                AnimatedVisibility(
                    visible = !cartMessage.isNullOrEmpty() || bannerState != null,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically(),
                ) {
                    // Puts 1dp of spacing between the message and the banner when both are
                    // present.
                    Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                        // The emptiness check is repeated here because the visibility condition
                        // can be true from the banner alone.
                        cartMessage?.takeIf { it.isNotEmpty() }?.let {
                            BasketRemainingTime(remainingTime = it)
                        }
                        bannerState?.let {
                            PremiumBasketBanner(state = it, onClickButton = onClickPremiumBannerButton)
                        }
                    }
                }
                when {
                    // Order matters here: an empty basket wins over the width class, so
                    // EmptyBasketScreen shows on any window size.
                    state.showEmptyBasket -> {
                        EmptyBasketScreen()
                    }
                    widthSizeClass.isLargeScreen() -> {
                        // isExpanded lets the tablet layout tell Expanded apart from other widths
                        // that isLargeScreen accepts.
                        BasketTabletScreen(
                            state = state,
                            isExpanded = widthSizeClass == WindowWidthSizeClass.Expanded,
                            onClickPurchaseButton = onClickPurchaseButton,
                            onClickProductItem = onClickProductItem,
                            onStockQuantitySelected = onStockQuantitySelected,
                            onClickRemoveItem = onClickRemoveItem,
                        )
                    }
                    else -> {
                        // This is the fallback for widths that isLargeScreen rejects, and it
                        // receives the same four callbacks as the tablet layout.
                        BasketPortraitScreen(
                            state = state,
                            onClickProductItem = onClickProductItem,
                            onStockQuantitySelected = onStockQuantitySelected,
                            onClickRemoveItem = onClickRemoveItem,
                            onClickPurchaseButton = onClickPurchaseButton,
                        )
                    }
                }
            }
        },
    )
}
