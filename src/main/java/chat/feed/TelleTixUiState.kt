package chat.feed

import app.chat.feed.ConnectionStatusMonitor
import app.chat.feed.ProgressIndicatorManager
import app.resources2.EntryUiModel
import chat.feed.TelleTixStateManager.ChatState
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration

/**
 * What the chat feed screen shows at one moment, as the feed's view model holds it: the chat's
 * state, the attachments the user may send, the progress and typing indicators, the number of
 * unread entries, the connection, whether the service is reachable, the entry the feed was opened at
 * and the newest entry.
 */
internal data class TelleTixUiState(
    val chatState: ChatState,
    val conversationTimestamp: Long,
    val configuration: AttachmentConfiguration,
    val progressIndicator: ProgressIndicatorManager.Indicator?,
    val typingIndicator: ProgressIndicatorManager.Indicator?,
    val unreadCount: Int,
    val connectionState: ConnectionStatusMonitor.ConnectionState,
    val isOnline: Boolean,
    val entryId: String?,
    val telleTix: EntryUiModel?,
)
