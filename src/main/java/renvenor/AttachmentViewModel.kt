package renvenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The attachment viewer's pages: the conversation's attachments, opened at the one with
 * [attachmentId] (the first page when it is missing or not found).
 */
class AttachmentViewModel(
    private val attachmentId: String?,
    sharedState: Flow<List<FileAsset>>,
) : ViewModel() {
    private val attachments = sharedState.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val pageIndex = attachments
        .map { list -> list.indexOfFirst { it.id == attachmentId }.coerceAtLeast(0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    fun pageIndexFlow(): StateFlow<Int> = pageIndex

    fun attachmentsFlow(): StateFlow<List<FileAsset>> = attachments
}
