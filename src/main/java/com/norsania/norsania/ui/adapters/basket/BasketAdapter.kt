/*
 * Shows a shopping basket as a RecyclerView list with three kinds of rows: campaign header,
 * product line and totals. Each entry in items carries a rowType and an item. getItemViewType
 * turns the rowType into an Int view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the item to the model that row expects. Taps on rows, quantity changes,
 * deletes and promo-code clicks go to the abstract methods, which a subclass implements. The
 * header and total holders also read the shared basket, to find the campaign's expedition and the
 * first campaign's type.
 */
package com.norsania.norsania.ui.adapters.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.extensions.convertToHtml
import com.norsania.norsania.marketplace.widgets.qtySelectorView.QtySelectorView
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean
import com.norsania.norsania.model.campaign.TypologyCampaign
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.ui.adapters.basket.BasketActivityAdapterItem.RowType
import com.norsania.norsania.ui.common.date.DateFormatter
import com.norsania.norsania.ui.myaccount.premium.PremiumService
import com.norsania.norsania.ui.widget.compound.BasketTotalLayout
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.invisible
import com.norsania.norsania.utils.view.extensions.visible
import com.norsania.norsania.utils.view.images.SquareImageView
import com.norsania.norsania.ws.errors.UnknownException

/**
 * basket and items are read at bind time, not copied. Replacing them only affects rows bound after
 * the change, and items must stay aligned with adapter positions.
 */
abstract class BasketAdapter(var basket: MyCartSummaryData,
                             var items: List<BasketActivityAdapterItem>,
                             private val dateFormatter: DateFormatter)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * RecyclerView view types are Ints, so each RowType value gets its own constant here.
         * These three values are the only ones getItemViewType returns.
         */
        private const val CAMPAIGN_HEADER = 0
        private const val CAMPAIGN_ITEM = 1
        private const val TOTAL = 2
    }

    /**
     * Called from the quantity stepper for every non-zero quantity. stockpPK is 0 when the product
     * has no availability entry for its web size.
     */
    abstract fun onChangeQuantity(ordlineFKProductPK: Long, ordlinePK: Int, quantity: Int, stockpPK: Int, fromUser: Boolean)

    abstract fun navigateToProduct(product: CommonOrderProductData)

    abstract fun onDeleteItem(product: CommonOrderProductData)

    abstract fun onPromoCodeClick()

    /**
     * The when is exhaustive over RowType with no else branch, so a new RowType value will not
     * compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].rowType) {
            RowType.CAMPAIGN_HEADER -> CAMPAIGN_HEADER
            RowType.CAMPAIGN_ITEM -> CAMPAIGN_ITEM
            RowType.TOTAL -> TOTAL
        }
    }

    /**
     * The else branch is reachable only if a view type outside the three constants reaches this
     * method.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CAMPAIGN_HEADER -> {

                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.cell_basket_campaign, parent, false)

                CampaignViewHolder(view, dateFormatter)
            }

            CAMPAIGN_ITEM -> {
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.cell_basket_product, parent, false)

                ProductViewHolder(view)
            }

            TOTAL -> {

                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.cell_basket_total_rv, parent, false)

                TotalViewHolder(view)
            }

            else -> throw UnknownException("Unexpected viewType received")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only product rows are enabled. Header and total rows are disabled even when a recycled
        // holder last showed a product.
        holder.itemView.isEnabled = RowType.CAMPAIGN_ITEM == items[position].rowType

        // Dispatch uses the holder's own view type, which matches its class. The casts in the
        // setup methods still throw ClassCastException if an item's class does not match its
        // rowType.
        when (holder.itemViewType) {
            CAMPAIGN_HEADER ->
                setupHeaderCampaign(holder as CampaignViewHolder, position)

            CAMPAIGN_ITEM ->
                setupProductItem(holder as ProductViewHolder, position)

            TOTAL ->
                setupTotal(holder as TotalViewHolder, position)
        }
    }

    private fun setupHeaderCampaign(holder: CampaignViewHolder, position: Int) {
        val item = items[position].item
        holder.bind(item as OrderCampaignDataBean, basket)
    }

    private fun setupProductItem(holder: ProductViewHolder, position: Int) {
        val item = items[position].item
        holder.bind(item as CommonOrderProductData)
    }

    private fun setupTotal(holder: TotalViewHolder, position: Int) {
        val item = items[position].item
        holder.bind(item as CommonOrderPricingData, basket)
    }

    /**
     * This constructor's dateFormatter shadows the adapter's field of the same name;
     * onCreateViewHolder passes the same instance.
     */
    inner class CampaignViewHolder(itemView: View, private val dateFormatter: DateFormatter) :
            RecyclerView.ViewHolder(itemView) {

        private var campaignNameTextView: TextView = itemView.findViewById(R.id.basket_campaign_name)
        private val campaignShipmentdateTextView: TextView = itemView.findViewById(R.id.basket_campaign_shipment_date)
        private val partnersContainer: LinearLayout = itemView.findViewById(R.id.basketPartners)

        fun bind(orderCampaignDataBean: OrderCampaignDataBean, basket: MyCartSummaryData) {
            this.campaignNameTextView.text = orderCampaignDataBean.name.convertToHtml()
            // The string resource gets two formatted dates, the estimated and the maximum ship
            // dates. The result is then converted from HTML like the name.
            this.campaignShipmentdateTextView.text = itemView.context
                    .getString(R.string.basket_shipment_date_preffix_format,
                            dateFormatter.format(orderCampaignDataBean.estimatedShipDate),
                            dateFormatter.format(orderCampaignDataBean.estimatedMaxShipDate)).convertToHtml()
            // The date line is hidden for premium campaigns and for service-type campaigns, and
            // shown for all others.
            this.campaignShipmentdateTextView.visibility = if (!PremiumService.isPremiumProduct(orderCampaignDataBean.pk) && !orderCampaignDataBean.type.isServiceType()) View.VISIBLE else View.GONE

            // PARTNERS
            val orderExpedition = basket.getOrderExpeditionFromCampaignPk(orderCampaignDataBean.pk)

            // Each branch sets the partners container's visibility explicitly. A recycled holder
            // could otherwise keep the state from an earlier campaign. It is shown only when an
            // expedition exists and its delivery type is drop-ship or marketplace.
            if (orderExpedition == null) {
                partnersContainer.gone()
            } else {
                val showLayout = TypologyCampaign.isDropShip(orderExpedition.deliveryType) || TypologyCampaign.isMarketPlace(orderExpedition.deliveryType)
                if (showLayout) {
                    partnersContainer.visible()
                } else {
                    partnersContainer.gone()
                }
            }
        }
    }

    inner class ProductViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        private val nameTextView: TextView = itemView.findViewById(R.id.text_item_name)
        private val priceTextView: TextView = itemView.findViewById(R.id.text_item_price)
        private val quantityStepper: QtySelectorView = itemView.findViewById(R.id.view_qty_selector)
        private val sizeTextView: TextView = itemView.findViewById(R.id.text_item_size)
        private val deleteButton: ImageView = itemView.findViewById(R.id.img_detele_item)
        private val imageViewProduct: SquareImageView = itemView.findViewById(R.id.image_product_thumbail_cart)
        private val itemBasket: ConstraintLayout = itemView.findViewById(R.id.item_basket)

        /**
         * The listeners are set again on every bind, so a recycled holder always reports the
         * product it currently shows.
         */
        fun bind(product: CommonOrderProductData) {
            nameTextView.text = product.ordlineDescription.convertToHtml()
            priceTextView.text = product.ordlineTotal.convertToHtml()
            // Order matters here. setSizeTextView runs after setQuantityStepper, so the premium
            // cap of 1 replaces the min(maxQty, 5) limit set here.
            this.setQuantityStepper(product)
            this.setImageView(product)
            this.setSizeTextView(product)
            deleteButton.setOnClickListener {
                onDeleteItem(product)
            }
            itemBasket.setOnClickListener {
                navigateToProduct(product)
            }
        }

        private fun setSizeTextView(product: CommonOrderProductData) {
            sizeTextView.text = product.getAvailabilityByProdfWebSize()?.prodfWebsize

            // Premium products get a quantity limit of 1. Their size text is made invisible rather
            // than gone, so it keeps its layout space.
            if (PremiumService.isPremiumProduct(product.ordlineFKCampaignPK)) {
                this.quantityStepper.updateMaxQtyAvailable(1)
                this.sizeTextView.invisible()
            } else {
                this.sizeTextView.visible()
            }
        }

        private fun setImageView(product: CommonOrderProductData) {
            if (PremiumService.isPremiumProduct(product.ordlineFKCampaignPK)) {
                imageViewProduct.loadResourceImage(R.drawable.premium_product)
            } else {
                // The image URL is the domain base plus the product's relative path, with the text
                // "tn1.jpg" replaced by "ab1.jpg". For example, a path ending "_tn1.jpg" becomes
                // one ending "_ab1.jpg".
                val prdfImagePath = (DomainData.Instance.url + product.prodfImgpath).replace("tn1.jpg", "ab1.jpg")
                imageViewProduct.loadUrlImage(prdfImagePath)
            }
        }

        private fun setQuantityStepper(product: CommonOrderProductData) {
            // If no availability entry matches the web size, the limit falls back to the quantity
            // already ordered. The limit is then capped at 5. For example, available stock of 12
            // gives a limit of 5, and no entry with 3 ordered gives a limit of 3.
            val maxQty = product.getAvailabilityByProdfWebSize()?.quantity ?: (product.ordlineQuantityOrdered + 0)
            quantityStepper.updateMaxQtyAvailable(Math.min(maxQty, 5))
            quantityStepper.setQtySelected(product.ordlineQuantityOrdered)

            // Choosing 0 in the stepper is treated as deleting the line. Any other value is
            // forwarded, and the availability lookup for stockpPK is repeated when the callback
            // runs.
            quantityStepper.setCallback { quantity, fromUser ->
                when (quantity) {
                    0 -> {
                        onDeleteItem(product)
                    }
                    else -> {
                        onChangeQuantity(product.ordlineFKProductPK.toLong(), product.ordlinePK, quantity, product.getAvailabilityByProdfWebSize()?.stockpPK
                                ?: 0, fromUser)
                    }
                }
            }
        }
    }

    inner class TotalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val basketTotalLayout: BasketTotalLayout = itemView.findViewById(R.id.basket_total_layout)

        /**
         * Whether promo codes are shown comes from shared account data, not from the basket. The
         * click is forwarded to onPromoCodeClick.
         */
        fun bind(commonOrderPricingData: CommonOrderPricingData, basket: MyCartSummaryData) {
            val marketingPromotions = basket.marketingPromotions
            basketTotalLayout.showPromotionalCodes(MyaccountData.sharedInstance().isShowPromotionalCodes)
            basketTotalLayout.setOnClickPromoCodesListener { onPromoCodeClick() }

            // The service-type flag comes only from the first campaign, cast to
            // OrderCampaignDataBean. A basket with no campaigns passes false.
            basketTotalLayout.setTotalData(commonOrderPricingData, if (basket.orderCampaigns.size > 0) (basket.orderCampaigns[0] as OrderCampaignDataBean).type.isServiceType() else false)
            basketTotalLayout.setMarketingPromotions(marketingPromotions)
        }
    }
}
