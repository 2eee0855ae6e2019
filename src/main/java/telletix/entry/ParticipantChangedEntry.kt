/*
 * Shows a participant joining or leaving the conversation as a time-only divider row. The row
 * holds the participant's avatar, built from name and role, beside a sentence from a string
 * resource with the name filled in. The row is passed as DateBreakEntry's custom content without a
 * label resource. As a result, DateBreakEntry also adds its default divider label and the
 * formatted time after the row.
 */
package telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.chat.R
import app.chat.alert.participantAvatar
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import smi.ui.theme.SmiDimens

@Composable
fun ParticipantChangedEntry(
    timestamp: Long,
    name: String,
    roleType: ParticipantRoleType,
    operation: ParticipantChangedOperation
) {
    DateBreakEntry(
        timestamp = timestamp,
        showDate = false
    ) {
        // The small padding dimension keeps the avatar and text apart, and vertical centering
        // lines the text up with the avatar's middle.
        Row(
            horizontalArrangement = Arrangement.spacedBy(SmiDimens.Padding.small),
            verticalAlignment = Alignment.CenterVertically
        ) {

            participantAvatar(
                name = name,
                roleType = roleType,
                size = SmiDimens.Avatar.size
            )
            Text(
                text =
                    when (operation) {
                        // Only Add picks the added text; every other ParticipantChangedOperation
                        // value is shown as removed.
                        ParticipantChangedOperation.Add -> stringResource(
                            id = R.string.participant_added,
                            name
                        )
                        else -> stringResource(
                            id = R.string.participant_removed, name
                        )
                    },
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 1f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
