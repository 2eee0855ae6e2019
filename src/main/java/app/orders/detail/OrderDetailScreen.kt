/*
 * Draws an order's detail screen from one state object that the view model emits, and sends each
 * user action back to the view model through callbacks. OrderDetailScreen collects that state and
 * passes it to OrderDetailLayout. It then sets the toolbar title and adds the loader, the product
 * image dialog and two bottom sheets, all driven by the same state. OrderDetailLayout fills one
 * LazyColumn in a fixed order: an optional tracking section, status, delivery, products, pricing,
 * the transaction number, then optional cancel and return headers. setTracking adds a tracking
 * header with an animated arrow and, when expanded, either the campaign and its steps or an error
 * row with a retry action.
 */
package app.orders.detail

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.icons.drawIcon
import app.items.pricing.BasketPricing
import app.orders.tracking.OrderCampaignTracking
import app.orders.tracking.OrderDetailTrackingError
import app.orders.tracking.UIOrderTrackingLink
import app.orders.tracking2.setTrackingSteps
import app.productimages.ProductImagesDialog
import app.returnorder.ReturnOrderDetailBottomSheet
import app.ui.theme.ColorPalette
import app.ui.theme.spacing
import androidx.compose.ui.graphics.Color
import melrivan.MelriVanBottomSheet
import com.norsania.br.R
import itemorder.ItemOrderProduct
import itemorder.ItemOrderProductState
import itemorder.ItemOrderTitleValue
import loader.FullScreenLoader as FullScreenNorsaniaLoader
import orderdetail.UIOrderDetailDelivery as OrderDelivery
import orderdetail.UIOrderDetailState as OrderDetailState
import orderdetail.UIOrderDetailStatus as OrderDetailStatus
import orderdetail.UIOrderTrackingStatus as OrderTrackingStatus2
import ui.graphics.Icon
import ui.graphics.UiText
import ui.section.SectionHeader

@Composable
internal fun OrderDetailScreen(
    viewModel: RefundViewModel,
    updateToolbar: (String) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission recomposes this function with fresh state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    OrderDetailLayout(
        state = state,
        onRetryTrackingClick = viewModel::onTrackingClick,
        onTrackingSectionClick = viewModel::onContinueClick,
        onCancelClick = viewModel::displayRefundMethods,
        onReturnClick = viewModel::onRefundClickAction,
        onProductImageClick = viewModel::onProductClick,
        onTrackingLinkClick = viewModel::onLinkClick
    )

    // This call runs during composition, so it repeats on every recomposition and can send the
    // toolbar the same title many times.
    updateToolbar(state.actionBarTitle)

    // The loader is added next to the layout rather than in its place, so the list stays composed
    // while loading.
    if (state.isLoading) {
        FullScreenNorsaniaLoader()
    }

    // The dialog is composed on every pass, and the images it is given decide what it shows;
    // dismissing it is reported to the view model.
    ProductImagesDialog(
        images = state.carrousel,
        onDismissRequest = viewModel::onProductDetailDismiss
    )

    // The sheet's content comes entirely from state, and its actions go back to the view model,
    // which emits the next state.
    MelriVanBottomSheet(
        state = state.melriVanBottomsheet,
        onUIAction = viewModel::onCancelOrderReasonListAction
    )

    // This works like the sheet above, but with its own state field and action handler.
    ReturnOrderDetailBottomSheet(
        state = state.returnBottomSheet,
        onUIAction = viewModel::onReturnOrderBottomSheetAction
    )
}

/**
 * The layout holds no state of its own, so every tap leaves through one of the lambda parameters
 * and every change arrives as a new state.
 */
@Composable
private fun OrderDetailLayout(
    state: OrderDetailState,
    modifier: Modifier = Modifier,
    onTrackingSectionClick: () -> Unit,
    onRetryTrackingClick: () -> Unit,
    onCancelClick: () -> Unit,
    onReturnClick: () -> Unit,
    onProductImageClick: (ItemOrderProductState) -> Unit,
    onTrackingLinkClick: (UIOrderTrackingLink) -> Unit
) {
    Scaffold(
        modifier = modifier.semantics {
            // Marking the scaffold as a traversal group makes screen readers finish its children
            // before moving on to other content.
            isTraversalGroup = true
        }
    ) { paddings ->
        LazyColumn(
            modifier = modifier
                .padding(paddings)
                .fillMaxSize()
                .semantics {
                    // The list is its own traversal group, so its rows are read together, in list
                    // order.
                    isTraversalGroup = true
                }
        ) {
            // When tracking is null, the list begins directly with the 19dp spacer.
            state.tracking?.let { tracking ->
                setTracking(
                    tracking = tracking,
                    onTrackingSectionClick = onTrackingSectionClick,
                    onRetryTrackingClick = onRetryTrackingClick,
                    onTrackingLinkClick = onTrackingLinkClick
                )
            }
            item { Spacer(modifier = Modifier.height(19.dp)) }
            item { StatusSection(status = state.status) }
            item { Spacer(modifier = Modifier.height(16.dp)) }
            item { DeliverySection(delivery = state.delivery) }
            item { Spacer(modifier = Modifier.height(16.dp)) }
            // Each product becomes one row, keyed by position because no key is given, and tapping
            // its image passes that product's state upward.
            items(state.products) { item ->
                ItemOrderProduct(item, onProductImageClick)
            }
            item {
                BasketPricing(
                    pricings = state.pricing,
                    backgroundColor = Color(ColorPalette.getColorG().toULong())
                )
            }
            // Together with the spacer below, this leaves 32dp between the pricing and the
            // transaction number.
            item { Spacer(modifier = Modifier.height(16.dp)) }
            item { Spacer(modifier = Modifier.height(16.dp)) }
            item {
                // padding with a single value applies the horizontal spacing to all four sides of
                // this row.
                ItemOrderTitleValue(
                    modifier = Modifier.padding(MaterialTheme.spacing.horizontalPadding),
                    title = R.string.order_detail_transactionnumber,
                    value = state.transactionId
                )
            }

            // The cancel header is a clickable title with no ripple, because indication is null,
            // and with an empty content slot.
            if (state.showCancelButton) {
                item {
                    SectionHeader(
                        title = UiText.ResourceText(R.string.order_detail_cancel_title),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onCancelClick
                        ),
                        fontWeight = FontWeight.Bold,
                        content = {}
                    )
                }

                // The 12dp gap follows the cancel header only when that header is shown.
                item { Spacer(modifier = Modifier.height(12.dp)) }
            }

            if (state.showReturnButton) {
                // The return header works like the cancel header, but its tap goes to
                // onReturnClick.
                item {
                    SectionHeader(
                        title = UiText.ResourceText(R.string.order_detail_return_title),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onReturnClick
                        ),
                        fontWeight = FontWeight.Bold,
                        content = {}
                    )
                }

                // The 120dp bottom space exists only when the return header is shown; with both
                // headers shown, 12dp and then 120dp follow.
                item { Spacer(modifier = Modifier.height(120.dp)) }
            }
        }
    }
}

@Composable
private fun DeliverySection(delivery: OrderDelivery) {
    // The fields stand one under the other, 5dp apart, each a title and its value across the width.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.horizontalPadding)
            .padding(vertical = MaterialTheme.spacing.verticalPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // The address row is always present, while the phone and delivery date rows below depend
        // on their values.
        ItemOrderTitleValue(
            title = R.string.order_detail_address,
            value = delivery.address
        )

        // A null phone leaves out the whole row, title included.
        delivery.phone?.let { value ->
            ItemOrderTitleValue(
                title = R.string.order_detail_phone,
                value = value
            )
        }

        // The delivery date is also optional; when it is missing, the phone row, if present, is
        // the last row.
        delivery.deliveryDate?.let { value ->
            ItemOrderTitleValue(
                title = R.string.product_detail_delivery_date_title,
                value = value
            )
        }
    }
}

@Composable
private fun StatusSection(status: OrderDetailStatus) {
    // Same padding and 5dp spacing as the delivery block, so the two sections line up.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.horizontalPadding)
            .padding(vertical = MaterialTheme.spacing.verticalPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        ItemOrderTitleValue(
            title = R.string.order_detail_ordernumber,
            value = status.orderId
        )

        ItemOrderTitleValue(
            title = R.string.order_detail_orderdate,
            value = status.orderCreatedDate
        )

        // The status text is resolved with asString() during composition, and a null status leaves
        // out the row.
        status.status?.let { value ->
            ItemOrderTitleValue(
                title = R.string.order_detail_status,
                value = value.asString()
            )
        }
    }
}

/**
 * As a LazyListScope extension, this adds items straight into the caller's list instead of
 * emitting a single composable.
 */
private fun LazyListScope.setTracking(
    tracking: OrderTrackingStatus2,
    onTrackingSectionClick: () -> Unit,
    onRetryTrackingClick: () -> Unit,
    onTrackingLinkClick: (UIOrderTrackingLink) -> Unit
) {
    // The header itself does not toggle anything: a tap goes to onTrackingSectionClick, and a new
    // isVisible value from state drives the arrow. For example, going from false to true turns it
    // from 180 to 0 degrees over 250ms.
    item {
        SectionHeader(
            title = UiText.ResourceText(R.string.order_detail_tracking_title),
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onTrackingSectionClick
            ),
            fontWeight = FontWeight.Bold,
            content = {
                val transition = updateTransition(
                    targetState = tracking.isVisible,
                    label = "TrackingButtonRotation"
                )

                // Arrow points one way while expanded and is flipped while collapsed
                val rotationDegree by transition.animateFloat(
                    transitionSpec = { tween(durationMillis = 250, easing = FastOutSlowInEasing) },
                    label = "StarRotation"
                ) { if (it) 0f else 180f }

                drawIcon(
                    modifier = Modifier.rotate(rotationDegree),
                    icon = Icon.VectorIcon(vector = Icons.Default.KeyboardArrowDown)
                )
            }
        )
    }

    // When tracking is collapsed, only the header item is added.
    if (tracking.isVisible) {
        // The tracking type chooses the body: detailed tracking adds a campaign row followed by
        // the step items, and an error adds a single retry row.
        when (val type = tracking.type) {
            is OrderTrackingStatus2.OrderTrackingType.UIOrderDetailTracking -> {
                item {
                    OrderCampaignTracking(
                        campaignName = type.campaignName,
                        date = type.shippingEstimateDate
                    )
                }

                // The steps join the same list after the campaign row, and a tapped link is passed
                // on to onTrackingLinkClick.
                setTrackingSteps(
                    steps = type.steps,
                    onClickLink = onTrackingLinkClick
                )
            }

            OrderTrackingStatus2.OrderTrackingType.UIOrderDetailTrackingError -> {
                item {
                    // Retry is reported through onRetryTrackingClick; the error row stays until
                    // the state changes.
                    OrderDetailTrackingError(onRetry = onRetryTrackingClick)
                }
            }
        }
    }
}
