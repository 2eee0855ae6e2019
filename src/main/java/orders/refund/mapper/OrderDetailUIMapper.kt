/*
 * Turns order domain models (order detail, tracking steps, refund data) into UI state and
 * navigation actions for an order detail screen. buildState is the main entry point: it copies the
 * incoming state, clears loading, and fills the header, delivery, products, price lines and, for
 * flash sales only, a tracking section built through buildCampaignSection, mapTrackingStep,
 * stepIcon, statusDelay and mapOrderLink. The refund methods map refund data into a return bottom
 * sheet, return status rows or navigation actions, and refund method models are passed through to
 * RefundMethodsUIMapper. The class keeps no mutable state, so each result depends only on the
 * arguments and the two injected mappers.
 */
package orders.refund.mapper

import android.net.Uri
import androidx.compose.ui.text.buildAnnotatedString
import app.torrotia.productdetail.UIProductImages as ProductImages
import app.buttons.ButtonOptions
import app.buttons.ButtonState
import app.items.pricing.PricingItem
import app.orders.tracking.ItemOrderTrackingStepState
import app.orders.tracking.UIOrderTrackingLink
import app.returnorder.UIOrderReturnModel as OrderReturnModel
import app.returnorder.ReturnOrderBottomSheetState
import app.ui.theme.ColorPalette
import melrivan.MelriVanRadioOptions
import app.ui.theme.PremiumColor
import androidx.compose.ui.graphics.Color
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import com.norsania.norsania.ui.orders.uimodels.UISelectRefundMethods
import itemorder.ItemOrderProductState
import logging.Logger2
import order.OrderDetail
import order.OrderDetailProduct
import order.OrderRefundData
import order.OrderRefundMethodsModel
import order.OrderReturnExtra
import order.OrderStatus
import order.OrderTracking
import order.OrderTrackingLink
import orderdetail.ConfirmationMessage
import orderdetail.UIOrderDetailDelivery as OrderDelivery
import orderdetail.OrderDetailAction
import orderdetail.UIOrderDetailState as OrderDetailState
import orderdetail.UIOrderDetailStatus as OrderDetailStatus
import orderdetail.UIOrderTrackingStatus as OrderTrackingStatus2
import orderlist.OrderStatusTextMapper
import radio.group.NorsaniaRadioGroupState as RadioGroupState
import ui.graphics.Icon
import ui.graphics.UiText

class OrderDetailUIMapper(
    private val orderRefundMethodsUIMapper: RefundMethodsUIMapper,
    private val orderStatusMapper: OrderStatusTextMapper
) {

    /**
     * The delivery date is kept only for MARKETPLACE orders, and a tracking section is built only
     * for FLASH_SALES orders; every other business type gets a null tracking section. A null
     * campaign name becomes an empty string before buildCampaignSection checks it.
     */
    fun buildState(
        state: OrderDetailState,
        businessType: BusinessType,
        orderDetail: OrderDetail,
        orderTracking: List<OrderTracking>? = null,
    ): OrderDetailState = state.copy(
        isLoading = false,
        status = mapHeader(orderDetail),
        delivery = OrderDelivery(
            address = orderDetail.address,
            phone = orderDetail.phone,
            deliveryDate = orderDetail.shippingEstimateDate.takeIf { businessType == BusinessType.MARKETPLACE },
        ),
        products = orderDetail.products.map(::mapProduct),
        pricing = buildPriceLines(orderDetail),
        tracking = if (businessType == BusinessType.FLASH_SALES) {
            // This can still be null when both the campaign name and the estimate date are empty.
            buildCampaignSection(
                campaignName = orderDetail.campaignName.orEmpty(),
                eta = orderDetail.shippingEstimateDate,
                orderTracking = orderTracking
            )
        } else {
            null
        },
        transactionId = orderDetail.transactionId,
        showCancelButton = orderDetail.showCancelButton,
        showReturnButton = orderDetail.showReturnButton,
    )

    /**
     * Positions 0 and 1 get their own messages; null or any other position falls back to the
     * wallet return message.
     */
    fun mapReturnMessage(returnPosition: Int?): ConfirmationMessage = when (returnPosition) {
        0 -> ConfirmationMessage.Message(R.string.confirmation_request_message_0)
        1 -> ConfirmationMessage.Message(R.string.confirmation_request_message_1)
        else -> ConfirmationMessage.Message(R.string.wallet_return_money_success_return_message)
    }

    // ── Pricing ───────────────────────────────────────────────────────────────

    private fun buildPriceLines(order: OrderDetail): List<PricingItem.Price> = buildList {
        // Subtotal
        add(
            PricingItem.Price(
                description = UiText.ResourceText(R.string.order_detail_subtotal),
                price = UiText.LiteralText(order.subtotal)
            )
        )

        // Shipping
        order.shippingCosts?.takeIf { it.isNotEmpty() }?.let { shipping ->
            add(
                PricingItem.Price(
                    description = UiText.ResourceText(R.string.order_detail_shipping),
                    price = when (shipping) {
                        "R$ 0,00" -> UiText.ResourceText(R.string.free)
                        else -> UiText.LiteralText(shipping)
                    }
                )
            )
        }

        // Installments fee
        order.installmentCost?.takeIf { it.isNotEmpty() && it != "R$ 0,00" }?.let { installments ->
            add(
                PricingItem.Price(
                    description = UiText.ResourceText(R.string.basket_installments_cost),
                    price = UiText.LiteralText(installments)
                )
            )
        }

        // Discounts
        order.discount?.takeIf { it.isNotEmpty() && it != "R$ 0,00" }?.let { discount ->
            add(
                PricingItem.Price(
                    description = UiText.ResourceText(R.string.order_detail_discounts),
                    price = UiText.LiteralText(discount)
                )
            )
        }

        // Vouchers
        order.voucher?.takeIf { it.isNotEmpty() }?.let { voucher ->
            add(
                PricingItem.Price(
                    description = UiText.ResourceText(R.string.order_detail_vouchers),
                    price = UiText.LiteralText(voucher)
                )
            )
        }

        // The total is always added last with isTotal set, after the subtotal and any optional
        // lines in the order shipping, installments, discount, voucher. Null or empty optional
        // values add no line. A shipping value of exactly "R$ 0,00" is shown as the free label,
        // while installments or discount with that value are dropped. The check is an exact string
        // match, so "R$0,00" would still be shown literally.
        add(
            PricingItem.Price(
                isTotal = true,
                description = UiText.ResourceText(R.string.order_detail_total),
                price = UiText.LiteralText(order.total)
            )
        )
    }

    // ── Status header ─────────────────────────────────────────────────────────

    private fun mapHeader(order: OrderDetail) = OrderDetailStatus(
        orderId = order.orderId,
        orderCreatedDate = order.orderCreated,
        status = order.status?.let { orderStatusMapper.toText(it) }
    )

    /**
     * Delegates straight to the injected RefundMethodsUIMapper.
     */
    fun toRefundMethods(from: OrderRefundMethodsModel): UISelectRefundMethods =
        orderRefundMethodsUIMapper.mapRefundMethods(from)

    /**
     * A null list gives an empty list, not null.
     */
    fun mapRefundItems(extras: List<OrderReturnExtra>?): List<OrderReturnModel> =
        extras?.map(::mapRefundItem).orEmpty()

    /**
     * Keeps the id and replaces the raw status and date with display text from returnStatusText.
     */
    fun mapRefundItem(from: OrderReturnExtra) = OrderReturnModel(
        id = from.id,
        statusMessage = returnStatusText(from.status, from.date)
    )

    /**
     * Each known status picks a resource that takes the date as its format argument. Unknown shows
     * its own description with no date, or an empty string when that is null. A null status, or
     * any status not listed, falls to the info-not-available text.
     */
    private fun returnStatusText(status: OrderStatus?, date: String) = when (status) {
        OrderStatus.Authorized -> UiText.ResourceText(R.string.tracking_returns_reimbursed, date)
        OrderStatus.Cancelled -> UiText.ResourceText(R.string.tracking_returns_canceled, date)
        OrderStatus.InProgress -> UiText.ResourceText(R.string.tracking_returns_requested, date)
        OrderStatus.Pending -> UiText.ResourceText(R.string.tracking_returns_revision, date)
        is OrderStatus.Unknown -> UiText.LiteralText(status.statusDescription.orEmpty())
        else -> UiText.ResourceText(R.string.tracking_returns_infonotavailable, date)
    }

    /**
     * The step colour is the Long from statusDelay, reinterpreted as ULong for the Compose Color
     * constructor. isError is true only for the ERROR status, and a missing link maps to null.
     */
    private fun mapTrackingStep(tracking: OrderTracking) = ItemOrderTrackingStepState(
        title = UiText.LiteralText(tracking.title),
        date = tracking.date,
        description = tracking.description?.let {
            // Wraps the plain description with no styling, so it fits the annotated-string field.
            buildAnnotatedString {
                append(it)
            }
        },
        icon = stepIcon(tracking.step),
        color = Color(statusDelay(tracking.status).toULong()),
        isError = tracking.status == OrderTracking.OrderTrackingStatus.ERROR,
        link = tracking.link?.let { mapOrderLink(it) },
    )

    /**
     * Premium products show the premium drawable instead of imageURL and hide size and quantity.
     * For other products, an empty or null size is hidden, and a quantity of 0 or less is hidden.
     * For example, quantity 3 is passed as the string "3" to the quantity resource. The carousel
     * is reduced to its URLs for mapProductsPage.
     */
    fun mapProduct(from: OrderDetailProduct): ItemOrderProductState = ItemOrderProductState(
        image = when {
            from.isPremium -> R.drawable.ic_premium
            else -> from.imageURL
        },
        description = from.description,
        size = when {
            from.isPremium -> null
            from.size.isNullOrEmpty() -> null
            else -> UiText.ResourceText(R.string.order_detail_product_size, from.size)
        },
        quantity = when {
            from.isPremium -> null
            from.quantity <= 0L -> null
            else -> UiText.ResourceText(R.string.order_detail_product_quantity, from.quantity.toString())
        },
        stockOut = from.stockOut,
        total = from.total,
        imageUrlList = from.carrousel.map { it.url }
    )

    /**
     * The index of the selected option is used directly against MelriVanRadioOptions.all(), so the radio
     * options and that list must share the same order. With nothing selected, indexOfFirst returns
     * -1 and the lookup throws IndexOutOfBoundsException.
     */
    fun getSelectedValue(radioGroupState: RadioGroupState): Int {
        val index = radioGroupState.options.indexOfFirst { it.isSelected }
        return MelriVanRadioOptions.all()[index].value
    }

    /**
     * The when covers all three tracking statuses, each picking a palette value. mapTrackingStep
     * treats the result as packed colour bits.
     */
    fun statusDelay(status: OrderTracking.OrderTrackingStatus): Long = when (status) {
        OrderTracking.OrderTrackingStatus.SUCCESS -> ColorPalette.getColorK()
        OrderTracking.OrderTrackingStatus.ERROR -> ColorPalette.getColorP()
        OrderTracking.OrderTrackingStatus.IN_PROGRESS -> ColorPalette.getColorD()
    }

    /**
     * The section appears when either the campaign name or the estimate date is non-empty. For
     * example, ("", null) gives null, so no section is shown. With content present, a null
     * tracking list gives the error type, while an empty list gives a tracking type with no steps.
     */
    fun buildCampaignSection(
        campaignName: String,
        eta: String?,
        orderTracking: List<OrderTracking>?,
    ): OrderTrackingStatus2? {
        return if (campaignName.isNotEmpty() || !eta.isNullOrEmpty()) {
            OrderTrackingStatus2(
                isVisible = true,
                type = if (orderTracking != null) {
                    OrderTrackingStatus2.OrderTrackingType.UIOrderDetailTracking(
                        campaignName = campaignName,
                        shippingEstimateDate = eta,
                        steps = orderTracking.map { step -> mapTrackingStep(step) }
                    )
                } else {
                    OrderTrackingStatus2.OrderTrackingType.UIOrderDetailTrackingError
                }
            )
        } else {
            null
        }
    }

    /**
     * Each of the two link icon kinds maps to its own drawable; the URL and link type are copied
     * unchanged.
     */
    fun mapOrderLink(link: OrderTrackingLink): UIOrderTrackingLink = UIOrderTrackingLink(
        icon = when (link.icon) {
            OrderTrackingLink.LinkIcon.LOCATION -> Icon.DrawableIcon(drawableRes = R.drawable.ic_location)
            OrderTrackingLink.LinkIcon.DOWNLOAD -> Icon.DrawableIcon(drawableRes = R.drawable.ic_download)
        },
        url = link.linkUrl,
        type = link.linkType
    )

    /**
     * Each tracking step has its own drawable. Only PREMIUM_DELIVERED passes a tint (PremiumColor)
     * and reuses the premium product drawable.
     */
    fun stepIcon(step: OrderTracking.OrderTrackingStep): Icon = when (step) {
        OrderTracking.OrderTrackingStep.CONFIRMED -> Icon.DrawableIcon(drawableRes = R.drawable.ic_step_confirm)
        OrderTracking.OrderTrackingStep.APPROVED -> Icon.DrawableIcon(drawableRes = R.drawable.ic_step_approved)
        OrderTracking.OrderTrackingStep.PROCESSED -> Icon.DrawableIcon(drawableRes = R.drawable.ic_step_processed)
        OrderTracking.OrderTrackingStep.FISCAL_NOTE -> Icon.DrawableIcon(drawableRes = R.drawable.ic_step_fiscal_note)
        OrderTracking.OrderTrackingStep.PREPARING -> Icon.DrawableIcon(drawableRes = R.drawable.ic_step_preparing)
        OrderTracking.OrderTrackingStep.IN_TRANSIT -> Icon.DrawableIcon(drawableRes = R.drawable.ic_step_in_transit)
        OrderTracking.OrderTrackingStep.DELIVERED -> Icon.DrawableIcon(drawableRes = R.drawable.ic_step_delivered)
        OrderTracking.OrderTrackingStep.PREMIUM_DELIVERED -> Icon.DrawableIcon(PremiumColor, drawableRes = R.drawable.ic_premium)
        OrderTracking.OrderTrackingStep.ERROR -> Icon.DrawableIcon(drawableRes = R.drawable.ic_step_error)
        OrderTracking.OrderTrackingStep.IN_PRODUCTION -> Icon.DrawableIcon(drawableRes = R.drawable.ic_step_in_production)
    }

    /**
     * Only the showWaybill flag is read from the refund data, and it defaults to false when
     * features or the flag are missing. The fourth argument is always false.
     */
    fun mapRefundRequest(orderRefundData: OrderRefundData, orderId: String, returnId: Long, campaignName: String): OrderDetailAction {
        return OrderDetailAction.GoToOrderReturnDetail(
            orderId = orderId,
            returnId = returnId,
            showWaybill = orderRefundData.features?.showWaybill ?: false,
            false,
            campaignName = campaignName
        )
    }

    /**
     * Missing features give showWaybill false and a minimum return price of 0f.
     */
    fun mapRefundRequestDefault(orderRefundData: OrderRefundData, orderId: String): OrderDetailAction {
        return OrderDetailAction.GoToReturnFlow(
            orderId = orderId,
            showWaybill = orderRefundData.features?.showWaybill ?: false,
            minReturnPrice = orderRefundData.features?.minReturnPrice ?: 0f
        )
    }

    /**
     * Starts from a default ReturnOrderBottomSheetState and always makes the sheet visible. The
     * new-return secondary button is added only when the detail's showReturnButton is true, and a
     * null detail counts as false. The message is chosen by the features' isMobileEnabled flag,
     * and the returns list is empty when the detail or its extras are null.
     */
    fun mapRefundScreen(refundData: OrderRefundData): ReturnOrderBottomSheetState {
        val showReturnButton = refundData.detail?.showReturnButton ?: false
        return ReturnOrderBottomSheetState().run {
            copy(
                message = returnsText(refundData.features?.isMobileEnabled ?: false),
                bottomSheetState = bottomSheetState.copy(
                    visible = true,
                    secondaryButton = if (showReturnButton) {
                        ButtonState(
                            title = UiText.ResourceText(R.string.new_return_request),
                            tagName = "button_understood",
                            type = ButtonOptions.Secondary
                        )
                    } else {
                        null
                    }
                ),
                returns = mapRefundItems(refundData.detail?.returnExtras)
            )
        }
    }

    /**
     * Full-screen display is always enabled; the URLs come from the product state's carousel list.
     */
    fun mapProductsPage(state: ItemOrderProductState): ProductImages {
        return ProductImages(
            urls = state.imageUrlList,
            showFullScreenImages = true
        )
    }

    /**
     * The argument passed here is the features' isMobileEnabled flag: true selects the
     * available-when-delivered text, false the web text.
     */
    private fun returnsText(availableWhenDelivered: Boolean) = if (availableWhenDelivered) {
        UiText.ResourceText(R.string.myorderdetails_returns_availablewhendelivered)
    } else {
        UiText.ResourceText(R.string.myorderdetails_returns_web_text)
    }

    /**
     * Any exception from parsing is logged at debug level and turned into a null result, so
     * callers must handle null.
     */
    fun parseUri(url: String): Uri? {
        return try {
            Uri.parse(url)
        } catch (e: Exception) {
            Logger2.d(e)
            null
        }
    }

    companion object
}
