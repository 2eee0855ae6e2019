package telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.chat.alert.Avatar
import app.resources2.StyleIds
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import smi.ui.theme.SmiDimens
import smi.ui.theme.colors

@Composable
fun ParticipantChangedEntry(
    timestamp: Long,
    name: String,
    roleType: ParticipantRoleType,
    operation: ParticipantChangedOperation
) {
    // No labelResId is passed, so the row is followed by the default divider label and then the
    // formatTime text.
    DateBreakEntry(
        timestamp = timestamp,
        showDate = false
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SmiDimens.Spacing.Small),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Avatar(
                name = name,
                roleType = roleType,
                inChatAvatarSize = SmiDimens.InChatAvatarSize.Medium
            )
            Text(
                text =
                    when (operation) {
                        // Every operation other than Add, including any value added later, is
                        // shown with the removal text.
                        ParticipantChangedOperation.Add -> stringResource(
                            id = StyleIds.participant_added,
                            name
                        )
                        else -> stringResource(
                            id = StyleIds.participant_removed, name
                        )
                    },
                color = MaterialTheme.colors.feed.systemText.copy(alpha = 1f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
