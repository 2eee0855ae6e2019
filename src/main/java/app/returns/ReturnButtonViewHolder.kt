/*
 * Holder for the return-money button row: it shows no item data and forwards every tap to
 * onClickItem.
 */
package app.returns

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemWalletJournalReturnButtonBinding

class ReturnButtonViewHolder(
    binding: ItemWalletJournalReturnButtonBinding,
    onClickItem: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClickItem() }
    }
}
