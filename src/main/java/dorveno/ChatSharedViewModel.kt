package dorveno

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * What the pre-chat form reads from the chat's shared view model: the deployment's remote
 * configuration (its forms and terms), the conversation (the fields it was started with), and where
 * the form's submission status is recorded.
 */
interface ChatSharedViewModel {
    val dorveNoFlow: Flow<Result<RemoteConfiguration>>
    val conversation: Flow<Result<Conversation>>

    fun setStatus(status: SubmissionStatus)

    enum class SubmissionStatus { Unsubmitted, Submitted }
}
