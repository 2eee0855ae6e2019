package model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import events.BaseUiEvent

/** The wallet ledger screen's state, as LedgerStateMapper builds it: loading until a snapshot or an error arrives. */
data class LedgerSummary(
    override val isLoading: Boolean = true,
    val emptyMessage: EmptyStateMessage = EmptyStateMessage(),
    val balance: String = "",
    val journalSection: JournalSection = JournalSection()
) : BaseUiEvent()

/** The message shown in place of the journal when it has no entries or the ledger failed to load. */
data class EmptyStateMessage(
    @StringRes val messageResId: Int = 0,
    val visible: Boolean = false
)

data class JournalSection(
    val hasEntries: Boolean = false,
    val entries: List<ListItem> = emptyList()
)

/** A journal row: one ledger entry, or the footer that follows the entries of a positive active wallet. */
sealed class ListItem {
    data class LedgerItem(
        val id: Long,
        val title: String,
        val subtitle: String,
        val priceLabel: PriceLabel
    ) : ListItem()

    object Footer : ListItem()
}

data class PriceLabel(
    val text: String,
    @ColorRes val textColorResId: Int
)
