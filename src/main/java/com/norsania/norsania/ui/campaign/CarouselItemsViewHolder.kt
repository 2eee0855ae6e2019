package com.norsania.norsania.ui.campaign

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.extensions.convertToHtml
import com.norsania.norsania.utils.view.extensions.isVisible
import kotlinx.android.synthetic.main.layout_related_product.view.*

/**
 * [RecyclerView.ViewHolder] for the carousel of products in [CampaignErrorFragment]
 *
 */
class CarouselItemsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(item: CarouselItemVM) {
        itemView.image.loadImage(item.imageUrl)
        itemView.brand.setOrHide(item.title)
        itemView.name.setOrHide(item.description)
        setOldPrice(item.oldPrice)
        itemView.discount_text.setOrHide(item.discountText)
        itemView.price.setOrHide(item.price)
    }

    private fun setOldPrice(oldPrice: String?) {
        itemView.old_price.setOrHide(oldPrice)
        // Strike-through is only added when the price is visible; recycled views keep the flag
        // once set, since it is never cleared.
        itemView.old_price.takeIf { it.isVisible }?.let { it.paintFlags = it.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG) }
    }

    // Null hides the view entirely, while any non-null text, even empty, shows it and is parsed as
    // HTML.
    private fun TextView.setOrHide(text: String?) {
        if (text == null) {
            visibility = View.GONE
        } else
        {
            visibility = View.VISIBLE
            setText(text.convertToHtml())
        }
    }
}
