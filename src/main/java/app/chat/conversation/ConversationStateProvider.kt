package app.chat.conversation

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Gives the screens the deployment's remote configuration and the files sent in the conversation.
 */
interface ConversationStateProvider {
    val remoteConfiguration: StateFlow<Result<RemoteConfiguration>>

    val attachmentListFlow: Flow<List<FileAsset>>
}
