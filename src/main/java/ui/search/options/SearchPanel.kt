/*
 * Draws the conversation search as one stateless scrolling column: the caller holds the query, the
 * recent queries and the results, and every user action goes back out through a callback, so the
 * panel changes only when the caller passes new values. Tapping a recent query sends it through
 * onQueryChanged, which switches the panel to results once the caller updates searchQuery.
 */
package ui.search.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.filehelpers.getTextContent
import app.resources2.EntryUiModel
import smi.ui.theme.SmiDimens
import ui.R

/**
 * The conversation options' search: a field for [searchQuery]; while it is empty, the
 * [recentQueries] (each removable by its index) and the panel's [content]; otherwise the messages
 * that match ([searchResults]), each opening its entry in the feed.
 */
@Composable
fun SearchPanel(
    modifier: Modifier,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<EntryUiModel.SystemEntryUiModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (EntryUiModel.SystemEntryUiModel) -> Unit,
    content: @Composable () -> Unit,
) {
    // The padding sits outside the scroll, so it stays around the scrolling area and does not
    // scroll away with the rows.
    Column(modifier = modifier.padding(SmiDimens.Padding.mediumSize).verticalScroll(rememberScrollState())) {
        OutlinedTextField(
            value = searchQuery,
            onValueChange = onQueryChanged,
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            placeholder = { Text(stringResource(R.string.search_conversation_placeholder)) },
            singleLine = true,
        )
        // Only an empty query shows the recents and the content; any typed character, even a
        // single space, switches to results.
        if (searchQuery.isEmpty()) {
            recentQueries.forEachIndexed { index, query ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onQueryChanged(query) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 gives the query text the row's remaining width and leaves the
                    // remove button its own size.
                    Text(query, modifier = Modifier.weight(1f).padding(SmiDimens.Padding.small))
                    // The index is the row's position in recentQueries as drawn, and the caller
                    // removes the entry at that position.
                    IconButton(onClick = { onRemoveRecentQuery(index) }) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.search_remove_recent))
                    }
                }
            }
            content()
        } else {
            // A result with no text content shows as an empty row that can still be tapped.
            searchResults.forEach { result ->
                Text(
                    text = result.getTextContent().orEmpty(),
                    modifier = Modifier.fillMaxWidth().clickable { onSelectSearchResult(result) }.padding(SmiDimens.Padding.small),
                )
            }
        }
    }
}
