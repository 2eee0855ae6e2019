/*
 * Shows an order's price breakdown and its promotions in a vertical layout inflated from a
 * binding. setPricing fills each row from a Pricing and hides rows whose value is empty.
 * setPromotions rebuilds the promotion list from scratch on every call. Both write through the
 * binding created in init, so they can be called repeatedly and in any order.
 */
package com.norsania.norsania.ui.checkout.payment.customviews

import com.norsania.norsania.extensions.convertToHtml
import extensions.dp
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norsania.norsania.R
import promotions.Promotion
import databinding.CheckoutTotalBinding
import checkout.Pricing

/**
 * A custom view for the total
 */
class CheckoutTotalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Assigned once in init and never cleared, so the null-checked accesses below always find the
     * inflated views.
     */
    private var binding: CheckoutTotalBinding? = null

    init {
        binding = CheckoutTotalBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(2131099736)
        orientation = VERTICAL
        // Only bottom padding is added: 16 dp converted to pixels for the current display.
        setPadding(0, 0, 0, dp(16, resources))
    }

    private fun createPromotionView(promo: Promotion): View{
        // Each promotion gets its own freshly inflated row with no parent, which setPromotions
        // then adds to the container.
        val layout = LayoutInflater.from(context).inflate(2131624235, null) as LinearLayout

        val title = layout.findViewById<TextView>(R.id.promotionTitle)
        title.text = promo.title

        val discount = layout.findViewById<TextView>(R.id.promotionDiscount)
        discount.text = promo.discount.convertToHtml().toString()
        // Every promotion row gets the same fixed content description, whatever its discount.
        discount.contentDescription = "promotion_discount_value"
        return layout
    }

    fun setPricing(pricing: Pricing) {
        // The total is inserted into a format string, but visibility follows only the raw total,
        // so an empty total hides the whole label.
        binding?.totalLabel?.text = context.getString(2132082787, pricing.total)
        binding?.totalLabel?.visibility = if (pricing.total.isNotEmpty()) View.VISIBLE else View.GONE

        binding?.subtotalLabel?.text = pricing.subtotal
        binding?.subtotalLabel?.visibility = if (pricing.subtotal.isNotEmpty()) View.VISIBLE else View.GONE

        binding?.shippingRow?.visibility = if (pricing.shipping.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.shippingValue?.text = pricing.shipping

        // Missing or empty fees fall back to a fixed text
        binding?.feesValue?.text = pricing.fees.orEmpty().ifEmpty { context.getString(2132083120) }
        // Unlike the other rows, fees are shown whenever the value is non-null. An empty string
        // still shows the row with the fallback text, and only null hides it.
        binding?.feesRow?.visibility = if (pricing.fees != null) View.VISIBLE else View.GONE

        binding?.taxValue?.text = pricing.tax
        binding?.taxValue?.visibility = if (pricing.tax.isNotEmpty()) View.VISIBLE else View.GONE

        binding?.discountValue?.text = pricing.discount
        binding?.discountRow?.visibility = if (pricing.discount.isNotEmpty()) View.VISIBLE else View.GONE

        binding?.serviceValue?.text = pricing.service
        binding?.serviceRow?.visibility = if (pricing.service.isNotEmpty()) View.VISIBLE else View.GONE

        binding?.deliveryValue?.text = pricing.delivery
        binding?.deliveryRow?.visibility = if (pricing.delivery.isNotEmpty()) View.VISIBLE else View.GONE

        binding?.insuranceValue?.text = pricing.insurance
        // Insurance is nullable, so both null and empty hide its row.
        binding?.insuranceRow?.visibility = if (pricing.insurance?.isNotEmpty() == true) View.VISIBLE else View.GONE

        binding?.footnote?.text = context.getString(2132082887, pricing.footnote)
        binding?.footnote?.visibility = if (pricing.footnote.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setPromotions(promotions: List<Promotion>) {
        binding?.promotions?.let { promotionsContainer ->
            promotionsContainer.removeAllViews()
            // Old rows are removed first so repeated calls do not stack up; an empty list hides
            // the container.
            promotionsContainer.visibility = if (promotions.isEmpty()) View.GONE else View.VISIBLE

            promotions.forEach { promotion ->
                promotionsContainer.addView(
                        createPromotionView(promotion)
                )
            }
        }
    }
}
