package renvenor

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow

/** What the attachment viewer reads from the chat's shared view model: the conversation's attachments, newest first. */
interface AttachmentSharedViewModel {
    fun getSharedState(): Flow<List<FileAsset>>
}
