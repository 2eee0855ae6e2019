/*
 * Fills a recycled row with a term's rank and text and wires its click callback.
 */
package app.items

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTopSearchBinding
import app.search.model.SearchTerm

class ItemViewHolder(
    private val onItemClick: (SearchTerm) -> Unit,
    private val binding: ItemTopSearchBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchTerm, position: Int) {
        // The listener is reset on each bind so a reused row reports its current term.
        binding.root.setOnClickListener { onItemClick(item) }
        binding.itemOrder.text = position.toString()
        binding.itemName.text = item.term
    }
}
