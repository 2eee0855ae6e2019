package telletix.entry

import androidx.compose.runtime.Composable
import app.telletix.placeholder.ComposedEntryPlaceholder

/**
 * A feed entry still loading: the shimmering message placeholder.
 */
@Composable
fun PlaceholderEntry() {
    ComposedEntryPlaceholder()
}
