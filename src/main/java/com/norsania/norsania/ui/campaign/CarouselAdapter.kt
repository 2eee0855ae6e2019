/*
 * Binds a list of CarouselItemVM to layout_related_product rows through ListAdapter, which
 * compares submitted lists using CarouselDiffUtilItemCallback. Subclasses decide what a row click
 * does.
 */
package com.norsania.norsania.ui.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norsania.norsania.R

/**
 * Recycler's adapter of the carousel at the bottom
 *
 */
abstract class CarouselAdapter : ListAdapter<CarouselItemVM, CarouselItemsViewHolder>(CarouselDiffUtilItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_related_product, parent, false)
        return CarouselItemsViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarouselItemsViewHolder, position: Int) {
        getItem(position)?.run {
            holder.bind(this)
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows, not the one it held before.
            holder.itemView.setOnClickListener { onItemClicked(this) }
        }
    }

    /**
     * Called when a carousel item is clicked
     */
    protected abstract fun onItemClicked(carouselItem: CarouselItemVM)
}
