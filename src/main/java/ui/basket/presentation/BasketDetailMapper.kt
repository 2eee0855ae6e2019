/*
 * Turns an order confirmation into the state the basket detail screen draws: a summary with an
 * optional savings line, the ordered price lines, a display-ready transaction id and the address,
 * plus one campaign entry per order. toSummary builds the price lines through buildPriceLines, and
 * buildPriceLines uses shippingCostLabel for the shipping value. Campaign conversion is handed to
 * the injected BasketUiMapper. No state is kept between calls, so the methods can be called in any
 * order.
 */
package ui.basket.presentation

import app.checkout.campaignlist.UIBasketOrderCampaignState as BasketOrderCampaignState
import app.basket.pricing.BasketPricingState
import app.ui.theme.ColorPalette
import com.norsania.br.R
import ui.graphics.UiText
import order.OrderConfirmation
import orderconfirmation.OrderConfirmationResumeState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.basket.ui.BasketUiMapper
import app.price.PriceParser

/**
 * Maps an [OrderConfirmation] into presentation-ready models.
 */
class BasketDetailMapper(
    private val basketMapper: BasketUiMapper,
) {

    fun toSummary(detail: OrderConfirmation): OrderConfirmationResumeState {
        // The savings line exists only when savedAmount is positive, so a zero or negative amount
        // gives a null savingPrice.
        val savingPrice = detail.savedAmount.takeIf { it > 0 }?.let {
            BasketPricingState(
                description = UiText.LiteralText(""),
                value = UiText.LiteralText(PriceParser.format(it)),
            )
        }

        // A transaction id that is empty or the literal text "null" maps to null; any other id
        // gets a "#" prefix, so "4821" becomes "#4821".
        return OrderConfirmationResumeState(
            savingPrice = savingPrice,
            pricing = buildPriceLines(detail),
            transactionId = detail.transactionId
                .takeIf { it.isNotEmpty() && it != "null" }
                ?.let { "#$it" },
            deliveryAddress = detail.address,
        )
    }

    /**
     * Gives one entry per order, in the same order as detail.orders, so an empty order list gives
     * an empty result.
     */
    fun mapItems(detail: OrderConfirmation): List<BasketOrderCampaignState> =
        detail.orders.map { order ->
            BasketOrderCampaignState(
                orderId = order.orderId,
                campaign = basketMapper.toCampaignModel(
                    campaign = order.campaign,
                ),
            )
        }

    /**
     * Lines come out in a fixed order: subtotal, shipping, installments, discount, voucher, then
     * total. Each line except the total is dropped when its source value is missing or empty.
     */
    private fun buildPriceLines(order: OrderConfirmation): List<BasketPricingState> {
        val lines = mutableListOf<BasketPricingState>()

        if (order.subtotal.isNotEmpty()) {
            lines += BasketPricingState(
                description = UiText.ResourceText(R.string.basket_subtotal),
                value = UiText.LiteralText(order.subtotal),
            )
        }

        // A shipping value equal to "R$ 0,00" is kept, and shippingCostLabel shows it as the free
        // text resource.
        order.shippingCosts?.takeIf { it.isNotEmpty() }?.let { shipping ->
            lines += BasketPricingState(
                description = UiText.ResourceText(R.string.basket_shipping_costs),
                value = shippingCostLabel(shipping),
            )
        }

        // Installments, discount and voucher are also dropped when they equal "R$ 0,00" exactly,
        // so any other spelling of a zero amount still shows.
        order.installmentCost?.takeIf { it.isNotEmpty() && it != "R$ 0,00" }?.let { cost ->
            lines += BasketPricingState(
                description = UiText.ResourceText(R.string.basket_installments_cost),
                value = UiText.LiteralText(cost),
            )
        }

        // The discount and voucher lines tint both the label and the amount with the colour from
        // ColorPalette.getColorQ().
        order.discount?.takeIf { it.isNotEmpty() && it != "R$ 0,00" }?.let { discount ->
            lines += BasketPricingState(
                description = UiText.ResourceText(R.string.order_detail_discounts),
                descriptionColor = Color(ColorPalette.getColorQ().toULong()),
                value = UiText.LiteralText(discount),
                valueColor = Color(ColorPalette.getColorQ().toULong()),
            )
        }

        order.voucher?.takeIf { it.isNotEmpty() && it != "R$ 0,00" }?.let { voucher ->
            lines += BasketPricingState(
                description = UiText.ResourceText(R.string.basket_shipping_gift),
                descriptionColor = Color(ColorPalette.getColorQ().toULong()),
                value = UiText.LiteralText(voucher),
                valueColor = Color(ColorPalette.getColorQ().toULong()),
            )
        }

        // The total is always appended last, bold and flagged isTotal, even when every optional
        // line was skipped.
        lines += BasketPricingState(
            description = UiText.ResourceText(R.string.basket_total),
            descriptionWeight = FontWeight.Bold,
            value = UiText.LiteralText(order.total),
            valueWeight = FontWeight.Bold,
            isTotal = true,
        )

        return lines
    }

    /**
     * "R$ 0,00" gives the free string resource; any other text, such as "R$ 12,90", is shown as it
     * is.
     */
    fun shippingCostLabel(shippingCosts: String): UiText =
        if (shippingCosts == "R$ 0,00") UiText.ResourceText(R.string.free) else UiText.LiteralText(shippingCosts)

    companion object
}
