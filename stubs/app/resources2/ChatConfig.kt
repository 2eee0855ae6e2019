// Stand-in for the Salesforce In-App Messaging UI SDK's conversation configuration (not served here;
// the app names it app.resources2.ChatConfig): the deployment, the conversation to open and whether
// the end user may send attachments.
package app.resources2

import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import java.util.UUID

internal data class ChatConfig(
    val coreConfiguration: CoreConfiguration,
    val conversationId: UUID,
    val attachmentConfiguration: AttachmentConfiguration,
    /** Whether a pre-chat form may also be asked in the middle of a conversation. */
    val chatEnabled: Boolean = true
)
