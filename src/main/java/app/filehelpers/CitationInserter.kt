package app.filehelpers

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import app.chat.R

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails

/**
 * The citation format is read from the current context, and remember keyed on context rebuilds the
 * insert lambda only when that context changes.
 */
@Composable
fun CitationContent.insertInlineCitations(text: String): String {
    val context = LocalContext.current
    val insertBlock = remember(context) {
        { citationNumber: Int ->
            buildInsertText(
                context,
                citationNumber,
            )
        }
    }
    return insertCitations(text, insertBlock)
}

fun CitationContent.insertCitations(text: String, insertBlock: (citationNumber: Int) -> String): String {
    // Two-pass approach:
    // Pass 1: Collect (citationNumber, offset) into a list — no mutable span
    //         shifting to worry about.
    val insertions = mutableListOf<CitationOffset>()
    // Numbers are 1-based and follow the order of citations, not offset order. Every offset of one
    // citation gets the same number.
    var citationNumber = 0

    for (citation in citations) {
        citationNumber += 1
        val inlineMetadata =
            (citation.citedDetails as? CitedDetails.InlineMetadataCitedDetails)
                ?.inlineMetadata

        // Null metadata and an empty list are treated the same way.
        if (inlineMetadata.isNullOrEmpty()) {
            // No offsets — fall back to appending at the end of the text.
            insertions += CitationOffset(citationNumber, text.length)
        } else {
            for (inline in inlineMetadata) {
                val offset = inline.citedLocationOffset.nonNegativeOr(text.length)
                insertions += CitationOffset(citationNumber, offset)
            }
        }
    }

    // Sort ascending by offset so we can insert in a single forward pass,
    // tracking how many extra characters have been added so far.
    insertions.sortWith(compareBy({ it.offset }, { it.index }))

    // Pass 2: Insert each citation text into the builder.
    val builder = SpannableStringBuilder(text)
    // Offsets refer to the original text, so each one is shifted by what was inserted before it.
    // For example, inserting 3-char texts at offsets 2 and 4 places them at 2 and 7.
    var insertedSoFar = 0
    // Equal offsets keep ascending citation number, so 1 and 2 at one spot read in order.
    for ((index, offset) in insertions) {
        val insertText = insertBlock(index)
        // Clamp to builder.length in case a bad offset slips through.
        val safeOffset = (offset + insertedSoFar).coerceAtMost(builder.length)
        builder.insert(safeOffset, insertText)
        insertedSoFar += insertText.length
    }

    // Any spans are dropped, so only plain text is returned.
    return builder.toString()
}

private fun buildInsertText(context: Context, citationNumber: Int): String {
    return String.space() + context.getString(R.string.citation_format, citationNumber)
}

/** One inline citation to insert: its 1-based number and the offset in the original text. */
internal data class CitationOffset(val index: Int, val offset: Int)
