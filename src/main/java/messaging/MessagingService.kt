package messaging

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.File

/**
 * Sends the user's entries of one conversation; each call answers the entry it put in the conversation.
 */
interface MessagingService {
    suspend fun submitText(text: String): Result<ConversationEntry>

    suspend fun submitOption(item: OptionItem): Result<ConversationEntry>

    suspend fun submitForm(message: Message.FormMessage): Result<ConversationEntry>

    suspend fun submitEntry(entry: ConversationEntry): Result<ConversationEntry>

    /** Sends [entry] again. */
    suspend fun sendEntry(entry: ConversationEntry): Result<ConversationEntry>

    /** Sends [entry] again with the pre-chat answers of [configuration]. */
    suspend fun sendEntryWithConfiguration(entry: ConversationEntry, configuration: RemoteConfiguration): Result<ConversationEntry>?

    suspend fun uploadFile(file: File, description: String?): Result<ConversationEntry>?

    /** Forgets what is known of the conversation, so that it is fetched again. */
    suspend fun reset()
}
