/*
 * Holds a stored web view's uri, formatted uri, parameter maps and parent entry id.
 */
package app.database.model2

import android.net.Uri

data class DatabaseWebView(

    val id: String,
    val title: String,
    val uri: Uri?,
    val queryParams: Map<*,*>,
    val pathParams: Map<*,*>,
    val parentEntryId: String,
    val formattedUri: Uri?,
)
