/*
 * Draws one row of the invitations list from a single invitation state. InvitationItem lays out
 * the status chip and the text column, and passes a line-through choice down to the private
 * ItemDetails, which draws the chip's label. The title line and the expiry line both turn off the
 * platform font padding. The expiry line is composed only when the state carries an expiry date.
 */
package app.invitations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.invitations.UIMGMInvitationItemState as MgmInvitationItemState
import app.ui.theme.ColorPalette
import app.ui.theme.spacing

/**
 * One invitation row: a status chip whose border and label colour both come from
 * state.status.color, followed by the title and an optional expiry line.
 */
@Composable
fun InvitationItem(
    state: MgmInvitationItemState,
    modifier: Modifier = Modifier
) {
    // Only the Unavailable status strikes the chip label through. Every other status passes null,
    // so the label is drawn with no decoration.
    val textDecoration = when {
        state.status == InvitationStatus.Unavailable -> TextDecoration.LineThrough
        else -> null
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.contentPadding,
                vertical = MaterialTheme.spacing.verticalPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click handler does nothing, so the chip works as a coloured label. The border is
        // built with enabled = true so that it takes the status colour.
        SuggestionChip(
            onClick = {},
            label = {
                ItemDetails(state, textDecoration)
            },
            shape = RoundedCornerShape(18.dp),
            border = SuggestionChipDefaults.suggestionChipBorder(
                enabled = true,
                borderColor = state.status.color
            )
        )

        // The start padding reuses the row's contentPadding, so the gap between the chip and the
        // text matches the row's outer horizontal inset.
        Column(
            modifier = Modifier.padding(start = MaterialTheme.spacing.contentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // includeFontPadding = false drops the extra top and bottom font padding, so the title
            // and expiry lines stack tightly beside the chip.
            Text(
                text = state.text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )

            // When expiredDate is null, nothing is emitted here and the column holds only the
            // title.
            state.expiredDate?.let {
                // This uses the same palette colour as the explanatory text under the
                // pending-cheques header in the invitations list.
                Text(
                    text = it.asString(),
                    color = Color(ColorPalette.getColorD().toULong()),
                    style = MaterialTheme.typography.titleSmall.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
}

/**
 * Draws the chip label: state.value in bold with the status colour. The vertical textPadding sets
 * the chip's height around the text.
 */
@Composable
private fun ItemDetails(
    state: MgmInvitationItemState,
    textDecoration: TextDecoration?
) {
    Text(
        text = state.value,
        modifier = Modifier.padding(vertical = MaterialTheme.spacing.textPadding),
        color = state.status.color,
        fontWeight = FontWeight.Bold,
        textDecoration = textDecoration,
        style = MaterialTheme.typography.titleSmall
    )
}
