/*
 * Renders the order confirmation screen with Jetpack Compose. The stateful OrderConfirmationScreen
 * collects the view model's UI state and error message flows and passes them, with view model
 * method references as callbacks, to a stateless overload. That overload draws the scrollable
 * content, adds a full-screen loader while state.isLoading is true, and composes the message
 * bottom sheet on every pass from the error state. The content is one LazyColumn: a header, the
 * order resume, an optional banner, the campaign list built from the orders, and four link
 * buttons. All four buttons share the layout of OrderConfirmationLinkButton.
 */
package app.checkout.confirmation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.message.MessageBottomSheet
import app.bottomsheet.message.MessageState
import app.buttons.ButtonOptions
import app.buttons.ButtonState
import app.buttons.borderStroke
import app.buttons.buttonColors
import app.checkout.campaignlist.addOrderBasketCampaignList
import orders2.OrderConfirmationState
import orderconfirmation.OrderConfirmationResume
import app.icons.drawIcon
import images.coilImage
import ui.graphics.Icon
import ui.graphics.UiText
import loader.FullScreenLoader
import app.ui.theme.spacing
import com.norsania.br.R

/**
 * Stateless body of the screen: it reads only the given state and reports taps through the five
 * callbacks, so it never touches the view model.
 */
@Composable
private fun OrderConfirmationContent(
    modifier: Modifier = Modifier,
    state: OrderConfirmationState,
    onClickBanner: () -> Unit,
    onClickOrdersButton: () -> Unit,
    onClickBrandsButton: () -> Unit,
    onClickMMGButton: () -> Unit,
    onClickPremiumButton: () -> Unit
) {
    // The top bar fades and collapses out while state.isLoading is true and expands back once
    // loading ends; the list below is composed either way.
    Scaffold(
        // Exposes the test tags as resource ids for UI automation
        modifier = modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            AnimatedVisibility(
                visible = !state.isLoading,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
                content = OrderConfirmationSingletons.topBar
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .testTag("checkout_screen_lazy_column")
                .padding(paddingValues)
                .padding(horizontal = MaterialTheme.spacing.large)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large)
        ) {
            item { OrderConfirmationHeader() }
            // The resume gets onClickOrdersButton, the same callback as the My Orders button, so
            // both entry points trigger one action.
            item { OrderConfirmationResume(state = state.resume, onMyOrders = onClickOrdersButton) }

            // The banner item is added only when bannerMgm is non-null; when it is null the list
            // holds no item for it, so no blank gap is left.
            state.bannerMgm?.let { bannerMgm ->
                item {
                    // With ContentScale.FillBounds the image is stretched to the full row width,
                    // then clipped to 16dp rounded corners; tapping it calls onClickBanner.
                    coilImage(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .fillMaxWidth()
                            .testTag("order_confirmation_mgm_banner"),
                        model = bannerMgm,
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.FillBounds,
                        onClick = onClickBanner
                    )
                }
            }

            // Called inside the LazyColumn content, so the campaign items for state.orders become
            // items of this same list, placed between the banner and the buttons.
            addOrderBasketCampaignList(state.orders)

            // All four buttons sit in a single item, so they scroll as one block, spaced by medium
            // spacing inside it, while list items are spaced by large spacing.
            item {
                Column(
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
                ) {
                    // Brands button: it sets no type, so it takes ButtonState's default type,
                    // unlike the other three, and it uses red tints.
                    OrderConfirmationLinkButton(
                        modifier = Modifier.fillMaxWidth(),
                        state = ButtonState(
                            title = UiText.ResourceText(R.string.order_confirmation_brands_button_title),
                            tagName = "button_brands",
                            icon = Icon.DrawableIcon(tint = Color.Red, drawableRes = R.drawable.ic_brands),
                            trailingIcon = Icon.VectorIcon(
                                tint = Color.Red,
                                vector = Icons.AutoMirrored.Default.ArrowForwardIos
                            )
                        ),
                        onClick = onClickBrandsButton
                    )
                    // Premium button: it uses ButtonOptions.Primary, which picks its colours and
                    // border through buttonColors and borderStroke.
                    OrderConfirmationLinkButton(
                        modifier = Modifier.fillMaxWidth(),
                        state = ButtonState(
                            title = UiText.ResourceText(R.string.order_confirmation_premium_button_title),
                            tagName = "button_premium",
                            type = ButtonOptions.Primary,
                            icon = Icon.DrawableIcon(tint = Color.Black, drawableRes = R.drawable.ic_premium),
                            trailingIcon = Icon.VectorIcon(
                                tint = Color.Black,
                                vector = Icons.AutoMirrored.Default.ArrowForwardIos
                            )
                        ),
                        onClick = onClickPremiumButton
                    )
                    // My Orders button: it fires the same callback as the resume's my-orders
                    // action.
                    OrderConfirmationLinkButton(
                        modifier = Modifier.fillMaxWidth(),
                        state = ButtonState(
                            title = UiText.ResourceText(R.string.account_orders),
                            tagName = "button_my_orders",
                            type = ButtonOptions.Text,
                            icon = Icon.DrawableIcon(tint = Color.Black, drawableRes = R.drawable.ic_orders),
                            trailingIcon = Icon.VectorIcon(
                                tint = Color.Black,
                                vector = Icons.AutoMirrored.Default.ArrowForwardIos
                            )
                        ),
                        onClick = onClickOrdersButton
                    )
                    // Reuses ButtonOptions.Text, so it has the same colours and border as the My
                    // Orders button.
                    OrderConfirmationLinkButton(
                        modifier = Modifier.fillMaxWidth(),
                        state = ButtonState(
                            title = UiText.ResourceText(R.string.order_confirmation_mgm_button_title, 12),
                            tagName = "button_mgm",
                            type = ButtonOptions.Text,
                            icon = Icon.DrawableIcon(tint = Color.Black, drawableRes = R.drawable.ic_mgm_gift),
                            trailingIcon = Icon.VectorIcon(
                                tint = Color.Black,
                                vector = Icons.AutoMirrored.Default.ArrowForwardIos
                            )
                        ),
                        onClick = onClickMMGButton
                    )
                }
            }
        }
    }
}

/**
 * Shared link button. The tag comes from state.tagName, and the border is drawn only when
 * showBorders is set. Colours follow state.type, and the button is disabled while state.isLoading
 * is true or when enabled is false.
 */
@Composable
fun OrderConfirmationLinkButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.testTag(state.tagName),
        contentPadding = PaddingValues(horizontal = 12.dp),
        shape = ShapeDefaults.Small,
        border = if (state.showBorders) borderStroke(state.type) else null,
        colors = buttonColors(state.type),
        enabled = !state.isLoading && state.enabled
    ) {
        // weight(1f) in the Button's row scope makes the leading icon and title take all the free
        // width, which pushes the trailing icon to the right edge.
        Row(modifier = Modifier.weight(1f)) {
            // The leading icon is optional; when it is null the title starts at the content
            // padding.
            state.icon?.let { leadingIcon ->
                drawIcon(
                    modifier = Modifier.padding(end = MaterialTheme.spacing.medium),
                    icon = leadingIcon
                )
            }
            // The title is bold for every type except ButtonOptions.Outlined.
            Text(
                text = state.title.asString(),
                fontWeight = if (state.type != ButtonOptions.Outlined) FontWeight.Bold else FontWeight.Normal,
                style = MaterialTheme.typography.bodyLarge,
                fontSize = MaterialTheme.typography.bodyLarge.fontSize
            )
        }
        // The trailing icon is drawn only when it is set, with small end padding so it does not
        // touch the button edge.
        state.trailingIcon?.let { trailingIcon ->
            drawIcon(
                modifier = Modifier.padding(end = MaterialTheme.spacing.small),
                icon = trailingIcon
            )
        }
    }
}

/**
 * Entry point bound to the view model. It subscribes to the flows and passes method references
 * down, so the stateless overload stays free of the view model.
 */
@Composable
fun OrderConfirmationScreen(viewModel: OrderConfirmationViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates arriving in the background are not collected until the screen is visible again.
    val state by viewModel.getUiState().collectAsStateWithLifecycle()
    // errorState drives the bottom sheet only; it is collected separately from the main UI state.
    val messageState by viewModel.errorState.collectAsStateWithLifecycle()

    // The banner and the MGM button both map to onInviteClick, so either tap leads to the same
    // invite action.
    OrderConfirmationScreen(
        state = state,
        messageState = messageState,
        onClickBanner = viewModel::onInviteClick,
        onClickMMGButton = viewModel::onInviteClick,
        onClickPremiumButton = viewModel::onClickPremiumButton,
        onClickOrdersButton = viewModel::onTrackOrderClick,
        onClickBrandsButton = viewModel::onShopClick,
        onClickErrorButton = viewModel::onClickErrorButton,
        onDismissError = viewModel::onDismissError,
    )
}

/**
 * Stateless overload. Both states have defaults, so it can be called with only the callbacks.
 */
@Composable
fun OrderConfirmationScreen(
    state: OrderConfirmationState = OrderConfirmationState(),
    messageState: MessageState = MessageState(),
    onClickBanner: () -> Unit,
    onClickMMGButton: () -> Unit,
    onClickPremiumButton: () -> Unit,
    onClickOrdersButton: () -> Unit,
    onClickBrandsButton: () -> Unit,
    onClickErrorButton: () -> Unit,
    onDismissError: () -> Unit
) {
    // The content stays composed while loading; only its top bar hides, and the loader is emitted
    // after it.
    OrderConfirmationContent(
        state = state,
        onClickBanner = onClickBanner,
        onClickOrdersButton = onClickOrdersButton,
        onClickBrandsButton = onClickBrandsButton,
        onClickMMGButton = onClickMMGButton,
        onClickPremiumButton = onClickPremiumButton
    )

    // The loader is composed only while state.isLoading is true and is removed on the next
    // recomposition after it turns false.
    if (state.isLoading) FullScreenLoader()

    // The sheet is composed on every pass; what it shows is decided by messageState. Its button
    // and dismiss actions go back to the view model.
    MessageBottomSheet(state = messageState, onButtonClick = onClickErrorButton, onDismissRequest = onDismissError)
}
