/*
 * Shows a system web-view message through RichLinkEntry as a non-agent entry, passing the id,
 * title and uri unchanged.
 */
package telletix.entry

import android.net.Uri
import androidx.compose.runtime.Composable

@Composable
internal fun SystemMessageWebViewEntry(
    entryId: String,
    title: String,
    uri: Uri?,
) {
    RichLinkEntry(
        isAgent = false,
        entryId = entryId,
        title = title,
        uri = uri,
    )
}
