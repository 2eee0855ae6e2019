/*
 * Holds the offline screen's content: by default the standard offline title and message, plus a
 * pool of five illustrations for OfflineScreen to pick from.
 */
package app.offline

import ui.graphics.UiText
import com.norsania.br.R

data class OfflineScreenState(
    val title: UiText = UiText.ResourceText(R.string.offline_title),
    val message: UiText = UiText.ResourceText(R.string.offline_message),
    val drawableList: List<Int> = listOf(
        R.drawable.ic_no_connection_1,
        R.drawable.ic_no_connection_2,
        R.drawable.ic_no_connection_3,
        R.drawable.ic_no_connection_4,
        R.drawable.ic_no_connection_5
    )
)
