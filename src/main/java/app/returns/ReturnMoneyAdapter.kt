/*
 * Shows ledger items as movement rows and the footer as a return-money button. getItemViewType
 * maps each item to an ItemType value, and onCreateViewHolder maps that value back to a holder.
 * Only movement rows are bound, because the button holder gets its click callback when it is
 * created.
 */
package app.returns

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemWalletJournalMovementBinding
import app.binding.ItemWalletJournalReturnButtonBinding
import model.ListItem as LedgerItems

class ReturnMoneyAdapter(
    private val onClickReturnMoney: () -> Unit,
) : ListAdapter<LedgerItems, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * RecyclerView passes these int values as viewType, so getItemViewType and onCreateViewHolder
     * must agree on them.
     */
    enum class ItemType(val value: Int) {
        MOVEMENT(0),
        RETURN_BUTTON(1);

        companion object {
            /**
             * Unknown values give null, which onCreateViewHolder rejects with an exception.
             */
            fun fromValue(value: Int): ItemType? = entries.find { it.value == value }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ItemType.fromValue(viewType)) {
            ItemType.MOVEMENT -> MovementViewHolder(
                ItemWalletJournalMovementBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            ItemType.RETURN_BUTTON -> ReturnButtonViewHolder(
                ItemWalletJournalReturnButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickItem = onClickReturnMoney,
            )

            else -> throw IllegalArgumentException("Invalid item")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because LedgerItem positions get the MOVEMENT type and so always get a
        // MovementViewHolder.
        when (val item = getItem(position)) {
            is LedgerItems.LedgerItem -> (holder as MovementViewHolder).bind(item)
            else -> Unit
        }
    }

    override fun getItemId(position: Int): Long = when (val item = getItem(position)) {
        is LedgerItems.LedgerItem -> item.id
        // The Footer has no id of its own, so its position serves as its id.
        LedgerItems.Footer -> position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            LedgerItems.Footer -> ItemType.RETURN_BUTTON.value
            is LedgerItems.LedgerItem -> ItemType.MOVEMENT.value
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<LedgerItems>() {

        /**
         * Items match only when they are fully equal, so an edited item counts as a removed row
         * plus an inserted one.
         */
        override fun areItemsTheSame(oldItem: LedgerItems, newItem: LedgerItems): Boolean =
            areContentsTheSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: LedgerItems, newItem: LedgerItems): Boolean =
            oldItem == newItem
    }
}
