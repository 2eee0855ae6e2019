/*
 * Shows a list of SearchTerm values in a RecyclerView, one row per term with its 1-based rank and
 * text. Each row is inflated from ItemTopSearchBinding and wrapped in an ItemViewHolder that
 * carries the click callback, while ListAdapter diffs each new list with ItemDiffCallback.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ItemTopSearchBinding
import app.search.model.SearchTerm

class ItemAdapter(
    private val onItemClick: (SearchTerm) -> Unit,
) : ListAdapter<SearchTerm, ItemViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Passing the parent with attachToRoot false takes layout params from it and leaves adding
        // the view to RecyclerView.
        val binding = ItemTopSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(onItemClick, binding)
    }

    /**
     * The rank is shifted by one, so position 0 shows "1".
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) =
        holder.bind(getItem(position), position + 1)

    class ItemDiffCallback : DiffUtil.ItemCallback<SearchTerm>() {
        // Identity and contents both use equals, so a term whose fields change is treated as
        // removed and reinserted.
        override fun areItemsTheSame(
            oldItem: SearchTerm,
            newItem: SearchTerm
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: SearchTerm,
            newItem: SearchTerm
        ): Boolean = oldItem == newItem
    }
}
