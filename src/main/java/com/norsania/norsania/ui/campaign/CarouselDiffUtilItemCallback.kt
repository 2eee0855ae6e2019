package com.norsania.norsania.ui.campaign

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the carousel rows of [CarouselAdapter] (written for it: the tree lacked the class): a row
 * is the same item when its id matches, and unchanged when every field matches.
 */
class CarouselDiffUtilItemCallback : DiffUtil.ItemCallback<CarouselItemVM>() {

    override fun areItemsTheSame(oldItem: CarouselItemVM, newItem: CarouselItemVM): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CarouselItemVM, newItem: CarouselItemVM): Boolean =
        oldItem == newItem
}
