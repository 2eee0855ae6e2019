/*
 * Fills one carousel row from a CarouselItemVM. The image is loaded from its URL, and each text
 * field is either shown after HTML conversion or hidden when null. The old price is also drawn
 * with a strike-through.
 */
package com.norsania.norsania.ui.campaign

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.extensions.convertToHtml
import com.norsania.norsania.utils.view.extensions.isVisible
import com.norsania.norsania.R
import com.norsania.norsania.utils.view.images.SquareImageView

/**
 * [RecyclerView.ViewHolder] for the carousel of products in [CampaignErrorFragment]
 *
 */
class CarouselItemsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(item: CarouselItemVM) {
        itemView.findViewById<SquareImageView>(R.id.image).loadUrlImage(item.imageUrl)
        itemView.findViewById<TextView>(R.id.brand).setOrHide(item.title)
        itemView.findViewById<TextView>(R.id.name).setOrHide(item.description)
        setOldPrice(item.oldPrice)
        itemView.findViewById<TextView>(R.id.discount_text).setOrHide(item.discountText)
        itemView.findViewById<TextView>(R.id.price).setOrHide(item.price)
    }

    private fun setOldPrice(oldPrice: String?) {
        itemView.findViewById<TextView>(R.id.old_price).setOrHide(oldPrice)
        // The flag is ORed in so that other paint flags are kept. Nothing clears it, so a recycled
        // row keeps the strike-through.
        itemView.findViewById<TextView>(R.id.old_price).takeIf { it.isVisible() }?.let { it.paintFlags = it.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG) }
    }

    private fun TextView.setOrHide(text: String?) {
        // Only null hides the view. An empty string still makes it visible, with empty text.
        if (text == null) {
            visibility = View.GONE
        } else
        {
            visibility = View.VISIBLE
            setText(text.convertToHtml())
        }
    }
}
