/*
 * Turns a wallet ledger snapshot into the summary state a screen shows: balance text, an
 * empty-journal message and the journal entries as list items. toSummary drives the path, passing
 * the journal through buildJournalSection and buildJournalItems, which map each entry with
 * toEntryItem and formatDelta. Every amount becomes text through formatPrice, and errorState
 * builds a fixed fallback instead.
 */
package wallet.ledger

import com.norsania.br.R
import com.norsania.norsania.ui.common.date.DateFormatter
import model.EmptyStateMessage
import model.JournalSection
import model.LedgerSummary
import model.ListItem
import model.PriceLabel
import app.ui3.ValidationHelper
import wallet.WalletJournal
import wallet.WalletLedger

class LedgerStateMapper(private val dateFormatter: DateFormatter) {

    fun toSummary(snapshot: WalletLedger?): LedgerSummary {
        // A null snapshot yields a summary with only the empty message set; it is visible because
        // the list passed in is empty.
        snapshot ?: return LedgerSummary(
            emptyMessage = emptyMessage(emptyList())
        )

        val journalList = snapshot.journal
        return LedgerSummary(
            isLoading = false,
            emptyMessage = emptyMessage(journalList),
            balance = formatPrice(snapshot.amount),
            journalSection = buildJournalSection(
                journalList = journalList,
                amount = snapshot.amount,
                actived = snapshot.actived
            )
        )
    }

    private fun buildJournalSection(
        journalList: List<WalletJournal>,
        amount: Float,
        actived: Boolean
    ): JournalSection {
        val entries = buildJournalItems(journalList, amount, actived)
        return JournalSection(
            hasEntries = journalList.isNotEmpty(),
            entries = entries
        )
    }

    fun buildJournalItems(
        journalList: List<WalletJournal>,
        amount: Float,
        actived: Boolean
    ): List<ListItem> {
        val baseItems = journalList.map { toEntryItem(it) }
        // A positive balance on an active wallet gets a trailing footer item
        val shouldAddFooter = amount > 0f && actived
        // An empty journal on an active wallet with a positive balance still ends in a footer, so
        // the list holds only the footer while hasEntries stays false.
        return if (shouldAddFooter) {
            baseItems + ListItem.Footer
        } else {
            baseItems
        }
    }

    /**
     * The error message is always visible, and the balance is a fixed placeholder rather than a
     * formatted amount.
     */
    fun errorState(): LedgerSummary =
        LedgerSummary(
            emptyMessage = EmptyStateMessage(
                messageResId = R.string.wallet_ledger_error_message,
                visible = true
            ),
            balance = "R$ --"
        )

    private fun emptyMessage(journals: List<WalletJournal>): EmptyStateMessage =
        EmptyStateMessage(
            messageResId = R.string.wallet_ledger_empty_journal_error_message,
            visible = journals.isEmpty()
        )

    fun toEntryItem(from: WalletJournal): ListItem.LedgerItem =
        ListItem.LedgerItem(
            id = from.id,
            title = from.title,
            subtitle = dateFormatter.format(from.createAt),
            priceLabel = formatDelta(from.amountIn, from.amountOut)
        )

    private fun formatDelta(amountIn: Float, amountOut: Float): PriceLabel =
        when {
            // amountIn is checked first, so an entry with in 5 and out 3 shows only the credit,
            // prefixed with "+" in green; entries where neither amount is positive show formatted
            // 0 in gray.
            amountIn > 0f -> PriceLabel(
                text = "+${formatPrice(amountIn)}",
                textColorResId = R.color.sea_green
            )

            amountOut > 0f -> PriceLabel(
                text = "-${formatPrice(amountOut)}",
                textColorResId = R.color.fire_opal
            )

            else -> PriceLabel(
                text = formatPrice(0f),
                textColorResId = R.color.spanish_gray
            )
        }

    /**
     * Sign prefixes come from formatDelta, not from this formatting.
     */
    private fun formatPrice(value: Float): String =
        ValidationHelper.formatCurrency(value)

    companion object
}
