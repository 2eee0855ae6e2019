/*
 * Shows one product's images as a list of URL strings; each row is inflated as a
 * LoadedSquareWidthImageView and loaded through ProductListItemRecyclerViewViewHolder. Every image
 * view shares the single click listener given at construction, so a tap on any image triggers the
 * same action. New lists arrive through submitList and are diffed with DIFF_CALLBACK, and the
 * formatting flag is passed unchanged to every bind.
 */
package com.norsania.norsania.ui.adapters.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norsania.norsania.R
import com.norsania.norsania.marketplace.widgets.imageviews.LoadedSquareWidthImageView

class ProductListItemCarouselAdapter(
    private val onClickListener: View.OnClickListener,
    private val newPlatformImageUrlFormatting: Boolean = true,
) : ListAdapter<String, ProductListItemRecyclerViewViewHolder>(
        DIFF_CALLBACK,
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProductListItemRecyclerViewViewHolder {
        return ProductListItemRecyclerViewViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.product_list_item_image,
                    parent,
                    false,
                ) as LoadedSquareWidthImageView,
        ).apply {
            // Set once at creation rather than on each bind, since the listener is fixed for the
            // adapter's lifetime.
            itemView.setOnClickListener(onClickListener)
        }
    }

    override fun onBindViewHolder(
        holder: ProductListItemRecyclerViewViewHolder,
        position: Int,
    ) {
        holder.populate(getItem(position), newPlatformImageUrlFormatting)
    }

    companion object {
        /**
         * A URL string is its own identity, so equal strings count as both the same item and the
         * same content.
         */
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(
                    oldItem: String,
                    newItem: String,
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: String,
                    newItem: String,
                ) = areItemsTheSame(oldItem, newItem)
            }
    }
}
