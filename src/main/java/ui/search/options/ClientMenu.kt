/*
 * Shows an always-expanded card menu of client menu options, one text button per option, and hands
 * the tapped option to the caller's callback. The whole card carries a localized accessibility
 * label, used as both its content and state description, and is marked as a traversal group. The
 * menu has no hidden state, so whether it is shown depends on the caller.
 */
package ui.search.options

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.chat.alert.CardMenu
import app.chat.alert.CardMenuItemText
import app.compose.resources.R
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import ui.theme.extendedTheme

/**
 * Card menu listing the client menu options; selecting one passes it to [onSelectMenuItem].
 */
@Composable
fun renderClientMenu(
    modifier: Modifier = Modifier,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem) -> Unit,
) {
    // The label is resolved here because stringResource is composable and cannot be called inside
    // the non-composable semantics lambda below.
    val contentDescription = stringResource(R.string.smi_accessibility_client_menu)
    CardMenu(
        modifier = modifier.semantics {
            this.contentDescription = contentDescription
            // Marking the card as a traversal group lets screen readers go through its items
            // together before moving on.
            this.isTraversalGroup = true
            stateDescription = contentDescription
        },
        expanded = true,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.extendedTheme.colors.popUpMenuBackground),
    ) {
        // isLast is true only at the final index: with three items, only index 2 gets it. An empty
        // list renders an empty card.
        menuItems.forEachIndexed { idx, menuItem ->
            val isLastItem = idx == menuItems.size - 1
            // All items share the popup menu background and text colors, and the popup outline
            // color is passed as color.
            CardMenuItemText(
                text = menuItem.title,
                onClick = { onSelectMenuItem(menuItem) },
                isLast = isLastItem,
                textAlign = TextAlign.Start,
                textStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.extendedTheme.colors.popUpMenuBackground,
                    contentColor = MaterialTheme.extendedTheme.colors.popUpMenuText,
                ),
                color = MaterialTheme.extendedTheme.colors.popUpMenuOutline,
            )
        }
    }
}
