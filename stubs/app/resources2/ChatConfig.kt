// Stand-in for the Salesforce In-App Messaging UI SDK's conversation configuration (not served here;
// the app names it app.resources2.ChatConfig): the deployment, the conversation to open, whether
// the end user may send attachments, and the chat screens' settings (at the SDK's defaults).
package app.resources2

import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import java.util.UUID

internal data class ChatConfig(
    val coreConfiguration: CoreConfiguration,
    val conversationId: UUID,
    val attachmentConfiguration: AttachmentConfiguration,
    /** Whether a pre-chat form may also be asked in the middle of a conversation. */
    val chatEnabled: Boolean = true,
    /** How the chat opens links: in a browser view over the chat (inline) or in the browser app. */
    val browserMode: BrowserMode = BrowserMode.InlineBrowser,
    /** Whether the feed shows the agent's progress indicators. */
    val useProgressIndicators: Boolean = true,
    /** Whether the conversation options offer the conversation's transcript. */
    val allowTranscriptDownload: Boolean = false,
    /** Whether the conversation options offer to end the conversation. */
    val allowEndChat: Boolean = true
)
