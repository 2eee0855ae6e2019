/*
 * Describes a chat link row: its icon, a colored status title and a description.
 */
package app.help

import androidx.compose.ui.graphics.Color
import ui.graphics.Icon
import ui.graphics.UiText

data class ChatLinkState(
    val icon: Icon,
    val titleStatus: UiText,
    val titleStatusColor: Color,
    val description: UiText
)
