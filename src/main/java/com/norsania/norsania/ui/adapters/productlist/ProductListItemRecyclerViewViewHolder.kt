/*
 * Loads an image URL into the holder's item view only when that view is a LoadedImageView; for any
 * other view both populate methods do nothing. The two-argument overload forwards the formatting
 * flag, while the base-class populate ignores position and relies on loadUrl's default formatting.
 */
package com.norsania.norsania.ui.adapters.productlist

import android.view.View
import com.norsania.norsania.marketplace.widgets.imageviews.LoadedImageView
import com.norsania.norsania.ui.widget.recycler.BaseRecyclerAdapter

class ProductListItemRecyclerViewViewHolder(itemView: View) : BaseRecyclerAdapter.BaseViewHolder<String>(itemView) {
    fun populate(
        url: String,
        newPlatformImageUrlFormatting: Boolean,
    ) {
        val loadedImageView = itemView as? LoadedImageView

        loadedImageView?.let {
            loadedImageView.loadUrl(url, newPlatformFormatting = newPlatformImageUrlFormatting)
        }
    }

    override fun populate(
        url: String,
        position: Int,
    ) {
        val loadedImageView = itemView as? LoadedImageView

        loadedImageView?.let {
            loadedImageView.loadUrl(url)
        }
    }
}
