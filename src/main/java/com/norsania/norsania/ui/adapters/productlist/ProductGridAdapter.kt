/*
 * Feeds a RecyclerView with one header row followed by one cell per product. The header shows the
 * total article count and an optional delivery estimate. Each cell shows name, brand, prices, a
 * stock badge, installments, an image carousel and an add-to-cart button. Callers append data with
 * addProducts and adjust behaviour through the setters, and adapter position n always maps to
 * products[n - 1]. Image taps and add-button taps report the product index, not the adapter
 * position, to the constructor callback or to the registered OnBriteRiaListener.
 */
package com.norsania.norsania.ui.adapters.productlist

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.app.Country
import com.norsania.norsania.app.ListMode
import com.norsania.norsania.extensions.color
import com.norsania.norsania.extensions.convertToHtml
import com.norsania.norsania.helpers.InstallmentsHelper
import com.norsania.norsania.model.common.CommonProductDataBean
import com.norsania.norsania.model.common.ProductImage
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.utils.Utils
import com.norsania.norsania.utils.UtilsView
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible

/**
 * clickListener receives the product index and the carousel page showing when tapped;
 * trackSlideAction is handed to every product cell holder; isMobile selects which image set each
 * product supplies.
 */
class ProductGridAdapter(
    private val listType: ListType,
    private val isMobile: Boolean,
    private val clickListener: (productPosition: Int, imagePosition: Int) -> Unit,
    private val trackSlideAction: () -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Total set through setProductsTotalNumber, independent of how many products are loaded; the
     * header prints this value, not products.size.
     */
    val nTotalProducts: Int
        get() = mNTotalProducts

    enum class ListType {
        FLASH_SALES, MARKETPLACE
    }

    private var mNTotalProducts = 0
    private var onBriteRiaListener: OnBriteRiaListener? = null
    private var showDeliveryInfo = true
    /**
     * Stays empty until updateDeliveryInfo runs, so the header shows no dates before then.
     */
    private var deliveryDates = SpannableStringBuilder()
    private var deliveryText = ""
    /**
     * Read only by getItemViewType, so a change through setListMode affects only rows bound or
     * created afterwards.
     */
    private var mListMode = ListMode.MODE_GRID
    private val products: MutableList<CommonProductDataBean> = ArrayList()
    /**
     * Only picks the add-to-cart label; the travel label when true, the regular one otherwise.
     */
    private var isService = false
    private val country: Country = DomainData.Instance.country

    /**
     * Position 0 is always the header; for example, position 3 gives VIEW_TYPE_GRID_CELL in
     * MODE_GRID and VIEW_TYPE_INDIVIDUAL_CELL in any other mode.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType =
            if (position == 0) {
                VIEW_TYPE_HEADER
            } else {
                VIEW_TYPE_INDIVIDUAL_CELL
            }

        if (viewType == VIEW_TYPE_INDIVIDUAL_CELL) {
            viewType =
                if (mListMode == ListMode.MODE_GRID) {
                    VIEW_TYPE_GRID_CELL
                } else {
                    VIEW_TYPE_INDIVIDUAL_CELL
                }
        }

        return viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val context = parent.context
        var holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_HEADER) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.product_list_header, parent, false)
            holder = ProductListHeaderViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(context)
                    .inflate(getCellLayoutId(viewType), parent, false)
            holder = ProductViewHolder(view, trackSlideAction)
        }

        return holder
    }

    /**
     * The extra row is the header, so an empty product list still yields a count of 1.
     */
    override fun getItemCount(): Int {
        return products.size + 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is ProductListHeaderViewHolder) {
            initHeaderViewHolder(holder)
        } else if (holder is ProductViewHolder) {
            val viewHolder =
                holder
            // Reset on every bind so this text never shows in any product cell.
            viewHolder.mTextViewProductNumberInstallments.visibility = View.GONE

            // Only ever turned visible, never hidden here, so for FLASH_SALES the visibility stays
            // whatever the layout or a previous bind left.
            if (listType == ListType.MARKETPLACE) {
                viewHolder.mTextViewProductCampaignName.visibility = View.VISIBLE
            }

            viewHolder.mButtonBriteRia.text = if (isService) holder.itemView.context.getString(R.string.product_detail_travel_add_to_cart_short) else holder.itemView.context.getString(R.string.product_detail_add_to_cart_short)

            // Subtracts one for the header: adapter position 1 binds products[0], and that index 0
            // is what the click callbacks later receive.
            initViewHolder(viewHolder, products[position - 1], position - 1)
        }
    }

    /**
     * Takes an index into the product list, matching the index the click callbacks report, not an
     * adapter position.
     */
    fun getItem(position: Int): CommonProductDataBean {
        return products[position]
    }

    override fun getItemId(position: Int): Long {
        return products[position].pk.toLong()
    }

    /**
     * Appends without removing duplicates and refreshes every row, including the header.
     */
    fun addProducts(products: List<CommonProductDataBean>) {
        this.products.addAll(products)
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so the header count changes only on its next bind.
     */
    fun setProductsTotalNumber(nTotalProducts: Int) {
        this.mNTotalProducts = nTotalProducts
    }

    fun setShowDeliveryInfo(showDeliveryInfo: Boolean) {
        this.showDeliveryInfo = showDeliveryInfo
    }

    fun setListMode(listMode: ListMode) {
        this.mListMode = listMode
    }

    fun setIsService(isService: Boolean) {
        this.isService = isService
    }

    /**
     * Builds the date span through UtilsView.spanBoldText and refreshes all rows so the header
     * picks up the new dates and zip code text.
     */
    fun updateDeliveryInfo(
        deliveryDatesInfo: String,
        textDate: String,
        cpInfo: String,
    ) {
        deliveryDates = UtilsView.spanBoldText(deliveryDatesInfo, textDate)
        this.deliveryText = cpInfo
        notifyDataSetChanged()
    }

    private fun initHeaderViewHolder(holder: ProductListHeaderViewHolder) {
        // With 120 products the header reads "120" followed by the articles string.
        holder.numberOfItems.text =
            String.format(
                "%d %s",
                this.mNTotalProducts,
                holder.itemView.context.getString(R.string.product_list_articles),
            )

        if (this.showDeliveryInfo) {
            holder.deliveryZipCode.setEstimatedDeliveryDates(this.deliveryDates)
            holder.deliveryZipCode.setEstimatedDeliveryText(this.deliveryText)
            holder.deliveryZipCode.visibility = View.VISIBLE
        } else {
            holder.deliveryZipCode.visibility = View.GONE
        }
    }

    private fun initViewHolder(
        holder: ProductViewHolder,
        product: CommonProductDataBean,
        position: Int,
    ) {
        holder.mTextViewProductName.text = Utils.removeBRs(product.name).convertToHtml()

        // When brandName is null the text is cleared, so a recycled cell never shows another
        // product's brand.
        if (product.brandName != null) {
            holder.mTextViewProductCampaignName.text = product.brandName.convertToHtml()
        } else {
            holder.mTextViewProductCampaignName.text = ""
        }

        // A null pvp becomes empty text; the strike-through bit is ORed in on each bind, which
        // leaves it set without disturbing other paint flags.
        holder.mTextViewProductOldPrice.text = (product.pvp ?: "").convertToHtml()
        holder.mTextViewProductOldPrice.visibility = if (product.isShowOldPrice) View.VISIBLE else View.GONE
        holder.mTextViewProductOldPrice.paintFlags =
            holder.mTextViewProductOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        setQuantity(holder, product)

        // Like the brand, the price is cleared when null.
        if (product.pvs != null) {
            holder.mTextViewProductPrice.text = product.pvs.convertToHtml()
        } else {
            holder.mTextViewProductPrice.text = ""
        }

        // Only cells whose layout provides a discount view get discount handling.
        if (holder.textViewDiscount != null) {
            Utils.handleDiscountVisibility(product.discount, holder.textViewDiscount)
        }

        val priceWithInstallments = product.priceWithInstallments
        val availableInstallments = product.availableInstallments
        // With availableInstallments "3" and priceWithInstallments "10,00" the line reads "ou 3 x
        // 10,00"; otherwise the line is hidden so a recycled cell does not keep stale
        // installments.
        if (InstallmentsHelper.isValidInstallmentValue(availableInstallments)) {
            holder.mTextViewProductParcel.text = String.format("ou %s x %s", availableInstallments?.convertToHtml() ?: "", priceWithInstallments?.convertToHtml() ?: "")
            holder.mTextViewProductParcel.visibility = View.VISIBLE
        } else {
            holder.mTextViewProductParcel.visibility = View.GONE
        }

        val productImageList = getProductImages(isMobile, product)
        showImages(
            holder = holder,
            position = position,
            imageUrlList = productImageList,
            imageBaseUrl = DomainData.Instance.url,
        )

        // Restores the carousel page stored on the product and keeps the dots in step, after
        // showImages has installed the new gallery adapter.
        val recyclerViewGallery = holder.recyclerViewGallery
        recyclerViewGallery.scrollToPosition(product.carouselPosition)
        holder.dotsView.onPageChange(product.carouselPosition)
        holder.recyclerViewGallery.setOnClickListener {
            this.clickListener(
                position,
                holder.dotsView.currentPage,
            )
        }

        // Receives the product index, so the add button reports the same index as the image
        // clicks.
        initBriteRiaButton(holder, product.quantityAvailable, position)
    }

    /**
     * Worked cases: 0 or fewer gives out-of-stock on black; 1 gives the single-unit string; 3 on a
     * non-luxury product gives the units-remaining string followed by " 3"; 3 on a luxury product
     * or 8 on any product hides the badge.
     */
    private fun setQuantity(
        holder: ProductViewHolder,
        product: CommonProductDataBean,
    ) {
        val quantity = product.quantityAvailable
        val context = holder.itemView.context
        // Shown and painted red first, because a recycled cell may carry a hidden badge or the
        // black out-of-stock background.
        holder.mTextViewProductStock.visible()
        holder.mTextViewProductStock.setBackgroundColor(
            context.color(R.color.red_marketplace),
        )

        if (quantity <= 0) {
            // S'ha esgotat
            holder.mTextViewProductStock.setText(R.string.product_out_of_stock)
            holder.mTextViewProductStock.setBackgroundColor(
                context.color(R.color.black),
            )
        } else if (!product.isLuxury && quantity <= 5) {
            if (quantity == 1) {
                holder.mTextViewProductStock.setText(R.string.product_units_remaining_1)
            } else {
                holder.mTextViewProductStock.text =
                    context.resources.getString(R.string.product_units_remaining) +
                    " " +
                    quantity
            }
        } else {
            holder.mTextViewProductStock.gone()
        }
    }

    private fun initBriteRiaButton(
        holder: ProductViewHolder,
        quantity: Int,
        position: Int,
    ) {
        // When hidden, the old click listener is left on the button; it only matters once the
        // button is shown again, and that path always replaces it.
        if (quantity <= 0) {
            holder.mButtonBriteRia.visibility = View.GONE
        } else {
            holder.mButtonBriteRia.visibility = View.VISIBLE

            holder.mButtonBriteRia.setOnClickListener {
                // Read when tapped, so a listener registered after binding still receives clicks.
                if (onBriteRiaListener != null) {
                    onBriteRiaListener!!.briteRiaClick(position)
                }
            }
        }
    }

    private fun getProductImages(
        isMobile: Boolean,
        product: CommonProductDataBean,
    ): List<ProductImage> {
        return product.getProductImages(isMobile, false)
    }

    /**
     * Creates a new carousel adapter and horizontal layout manager on each bind, and sizes the
     * dots to the image count so pages match images one to one.
     */
    private fun showImages(
        holder: ProductViewHolder,
        position: Int,
        imageUrlList: List<ProductImage>,
        imageBaseUrl: String,
    ) {
        holder.dotsView.setNoOfPages(imageUrlList.size)

        // Taps on any image report the product index and the page the dots show at that moment.
        val adapter =
            ProductListItemCarouselAdapter(
                onClickListener = {
                    this.clickListener(position, holder.dotsView.currentPage)
                },
                newPlatformImageUrlFormatting = false,
            )

        holder.recyclerViewGallery.layoutManager =
            LinearLayoutManager(
                holder.itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )

        holder.recyclerViewGallery.adapter = adapter

        adapter.submitList(
            imageUrlList.map {
                if (it.path.isNullOrEmpty()) {
                    imageBaseUrl + it.path
                } else if (it.path!!.matches("^(http|https|ftp)://.*\$".toRegex())) {
                    it.path
                } else {
                    imageBaseUrl + it.path
                }
            },
        )
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnBriteRiaListener(onBriteRiaListener: OnBriteRiaListener) {
        this.onBriteRiaListener = onBriteRiaListener
    }

    private fun getCellLayoutId(viewType: Int): Int {
        return if (viewType == VIEW_TYPE_GRID_CELL) {
            R.layout.cell_product_grid
        } else {
            R.layout.cell_product_individual
        }
    }

    /**
     * briteRiaClick receives the product index, usable with getItem.
     */
    interface OnBriteRiaListener {
        fun briteRiaClick(position: Int)
    }

    companion object {
        /**
         * Values kept distinct so getItemViewType and getCellLayoutId can tell header, grid and
         * individual rows apart.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_GRID_CELL = 1
        private const val VIEW_TYPE_INDIVIDUAL_CELL = 2
        private val WEB_URL_REGEX = "^(http|https|ftp)://.*$"
    }
}
