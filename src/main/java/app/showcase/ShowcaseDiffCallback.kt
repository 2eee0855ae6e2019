package app.showcase

import androidx.recyclerview.widget.DiffUtil

import com.norsania.norsania.ui.adapters.showcasefragment.ShowcaseItem

class ShowcaseDiffCallback(
    private val oldList: List<ShowcaseItem>,
    private val newList: List<ShowcaseItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Two entries count as the same item when their uuid matches, so DiffUtil can report a
        // change or move instead of a remove plus insert.
        return newList[newItemPosition].uuid == oldList[oldItemPosition].uuid
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Runs only after areItemsTheSame is true; uses ShowcaseItem equality, so any differing
        // field triggers a rebind.
        return newList[newItemPosition] == oldList[oldItemPosition]
    }
}
