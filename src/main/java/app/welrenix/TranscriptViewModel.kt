/*
 * Holds the transcript screen's state and turns a download request into a PDF file.
 * downloadTranscriptPdf launches a coroutine in viewModelScope, fetches the transcript stream
 * through fetchTranscriptAfterDelay, and writes it to "<fileName>.pdf". The outcome is stored in
 * the private _transcript flow, which starts as Loading. The screen observes that flow through the
 * read-only transcript flow.
 */
package app.welrenix

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filehelpers.createTranscriptRetriever
import app.filehelpers.withMinimumDelay
import app.filehelpers.writeStreamToFile
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.CoreClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.globalstate.SMIGlobalState
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * View model for the transcript screen.
 */
class TranscriptViewModel(
    globalState: SMIGlobalState,
    private val conversationClient: CoreClient = globalState.coreClient,
    private val conversationId: UUID = globalState.config.conversationId,
) : ViewModel() {
    /**
     * Fetch and expose the transcript file
     */

    private val _transcript: MutableStateFlow<Result<File>> =
        MutableStateFlow(Result.Loading)

    /**
     * Collected eagerly in viewModelScope, so this flow mirrors _transcript from construction
     * until the view model is cleared, starting from Loading.
     */
    val transcript: StateFlow<Result<File>> = _transcript
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Result.Loading
        )

    /**
     * Fetches the transcript and waits at least 3 seconds.
     */
    private suspend fun fetchTranscriptAfterDelay() = withMinimumDelay(
        3000L,
        createTranscriptRetriever(conversationClient, conversationId)::retrieveTranscript
    )

    /**
     * Fetches the transcript and writes it to a PDF file.
     */
    fun downloadTranscriptPdf(context: Context, fileName: String) = viewModelScope.launch {

        // Fetch the transcript
        val result = fetchTranscriptAfterDelay()


        // Handle the response.
        when (result) {
            is Result.Error -> {
                // A failed fetch keeps its original exception, so the screen can report the real
                // cause.
                _transcript.value = Result.Error(result.exception)
                return@launch
            }

            is Result.Success -> {
                // On success the payload is the raw transcript byte stream, not a file yet.
                val fileStream: InputStream = result.data

                // Write the transcript to a file.
                val file = writeStreamToFile(
                    context = context,
                    stream = fileStream,
                    fileName = "$fileName.pdf" // file name
                )
                // writeStreamToFile yields null when no file was produced, and that case is
                // reported as Empty rather than as an error.
                if (file != null) {
                    _transcript.value = Result.Success(file)
                } else {
                    _transcript.value = Result.Empty
                }
            }

            else -> {
                // Any Result variant other than Error or Success is treated as a failure with a
                // generic message.
                _transcript.value = Result.Error(Exception("Unknown error occurred."))
                return@launch
            }
        }
    }
}
