/*
 * Shows the empty-state message of a product list or search, centred in all the space the caller
 * gives it.
 */
package app.emptysearch.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import emptysearch.EmptySearchState

/** An empty product list or search: its message, centred where the items would be. */
@Composable
fun EmptySearchScreen(state: EmptySearchState, modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier. With Center alignment this puts the text
    // in the middle of the area the items would fill.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The test tag lets UI tests find the message. TextAlign.Center also centres each line of
        // a message that wraps.
        Text(
            text = state.text,
            modifier = Modifier.testTag("empty_search_text"),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
