/*
 * Fills one ledger movement row: the subtitle goes into the date view, the title into the title
 * view, and the price label into the amount view.
 */
package app.returns

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemWalletJournalMovementBinding
import model.ListItem as LedgerItems
import model.PriceLabel

class MovementViewHolder(
    private val binding: ItemWalletJournalMovementBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LedgerItems.LedgerItem) {
        binding.walletJournalDate.text = item.subtitle
        binding.walletJournalTitle.text = item.title
        bindBadge(item.priceLabel)
    }

    private fun bindBadge(label: PriceLabel) {
        binding.walletJournalAmount.apply {
            text = label.text
            // textColorResId is a resource id, so it is resolved through the row's context into a
            // color value.
            setTextColor(ContextCompat.getColor(itemView.context, label.textColorResId))
        }
    }
}
