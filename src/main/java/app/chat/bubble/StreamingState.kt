/*
 * Tracks the text of a chat entry and how far it has been revealed, using Compose state so that
 * reads recompose. update routes each ConversationEntry by payload type. A final text message sets
 * the text and the revised flag and clears the streaming flag. A streaming token sets the text,
 * sets the streaming flag and picks a visibility from the token kind. Both paths then point the
 * shared word iterator at the new text, which textEndIndex depends on. Saver keeps the index, text
 * and streaming flag but not visibility or wasRevised.
 */
package app.chat.bubble

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import app.filehelpers.nextBoundary
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import java.text.BreakIterator
import java.text.StringCharacterIterator

/**
 * Holds the Compose state used to animate streamed message text.
 *
 * The state can be saved and restored with [Saver].
 */
class StreamingState(
    private val seedIndex: Int = DEFAULT_INDEX,
) {

    /**
     * One iterator is shared by computeWordBoundary and textEndIndex, so the end index always
     * reflects the text most recently handed to it.
     */
    val wordIterator: BreakIterator = BreakIterator.getWordInstance()

    val currentIndex: Int get() = indexState.intValue

    /**
     * This is the length of the last text set on the iterator; for "Hello world" it is 11.
     */
    val textEndIndex: Int
        get() = wordIterator.text.endIndex

    val visibility: Visibility get() = visibilityState.value

    private val indexState: MutableIntState = mutableIntStateOf(seedIndex)
    val text: String? get() = textState.value
    private val textState: MutableState<String?> = mutableStateOf(null)
    private val streamingSourceState: MutableState<Boolean> = mutableStateOf(false)
    private val visibilityState: MutableState<Visibility> = mutableStateOf(Visibility.HIDDEN)

    val streamedText: String
        /**
         * Each read during composition calls streamingTextAnimation with this state.
         */
        @Composable get() = streamingTextAnimation(this, 30L)

    /**
     * This is a plain field, not Compose state, so changing it never triggers recomposition, and
     * Saver drops it. Only applyMessagePayload sets it.
     */
    private var wasRevised = false

    private fun hasVisibleText(): Boolean {
        return text?.isNotBlank() == true
    }

    fun isStreamingSource(): Boolean = streamingSourceState.value

    private fun setStreamingSource(isStreaming: Boolean) {
        streamingSourceState.value = isStreaming
    }

    private fun setVisibility(visibility: Visibility) {
        visibilityState.value = visibility
    }

    fun setCurrentIndex(index: Int) {
        indexState.intValue = index
    }

    fun setText(text: String?) {
        textState.value = text
    }

    /**
     * Returns null when there is no text. Otherwise it resets the iterator to the current text and
     * asks nextBoundary for the boundary after currentIndex. Callers here ignore the result and
     * rely on the reset iterator.
     */
    private fun computeWordBoundary(): Int? {
        val text = text ?: return null
        val textCharacterIterator = StringCharacterIterator(text)
        wordIterator.setText(textCharacterIterator)
        return wordIterator.nextBoundary(currentIndex)
    }

    /**
     * True when the entry was revised and the index is at a boundary.
     */
    fun shouldAnimate(): Boolean = wasRevised && isAtBoundary()

    /**
     * True when a non-streaming source is still at index 0, or the index has reached the end of the text.
     */
    fun isAtBoundary(): Boolean {
        // For the text "Hi there" (8 characters): index 0 gives true for a message source but
        // false for a streaming source, and index 8 gives true for either.
        return (!isStreamingSource() && currentIndex == 0) || currentIndex == textEndIndex
    }

    fun update(entry: ConversationEntry): StreamingState {
        // Other payload types leave the state unchanged; the method returns this for chaining.
        when (val payload = entry.payload) {
            is EntryPayload.MessagePayload -> applyMessagePayload(payload)
            is EntryPayload.StreamingTokenPayload -> applyStreamingPayload(payload)
            else -> { /* no-op */ }
        }
        return this
    }

    private fun applyMessagePayload(payload: EntryPayload.MessagePayload) {
        // Non-text content returns early, keeping every earlier value, including wasRevised.
        val textFormat = payload.abstractMessage.content as? StaticContentFormat.TextFormat ?: return
        setText(textFormat.text)
        // A missing revised flag counts as not revised.
        wasRevised = payload.wasRevised ?: false
        setStreamingSource(false)
        // Whitespace-only text stays HIDDEN.
        setVisibility(if (hasVisibleText()) Visibility.VISIBLE else Visibility.HIDDEN)
        computeWordBoundary()
    }

    private fun applyStreamingPayload(payload: EntryPayload.StreamingTokenPayload) {
        setText(payload.text)
        setStreamingSource(true)
        val nextVisibility = when (payload.streamingToken) {
            is StreamingToken.StreamingTokenValidation -> {
                // A validation token marks only the first batch INVALID; later batches are HIDDEN.
                if (payload.streamingToken.batchNumber == FIRST_BATCH) Visibility.INVALID else Visibility.HIDDEN
            }
            is StreamingToken.MessageStreamingToken -> {
                if (hasVisibleText()) Visibility.VISIBLE else Visibility.HIDDEN
            }
        }
        setVisibility(nextVisibility)
        computeWordBoundary()
    }

    companion object {
        private const val DEFAULT_INDEX: Int = 0
        private const val FIRST_BATCH: Int = 1

        /**
         * A [Saver] for [StreamingState].
         * Saves the [currentIndex], [text], and [isStreamingSource] in a map.
         */
        val Saver: Saver<StreamingState, Any> = mapSaver(
            save = { state ->
                saveToMap(state)
            },
            restore = { map ->
                restoreFromMap(map)
            },
        )

        /**
         * A missing key or a value of the wrong type throws inside the try, and the restore then
         * returns null. Visibility restarts as HIDDEN and wasRevised as false.
         */
        private fun restoreFromMap(map: Map<String, Any?>): StreamingState? {
            return try {
                val index = map["currentIndex"] as Int
                val state = StreamingState(index)
                val text = map["text"] as String?
                state.setText(text)
                state.setStreamingSource(map["isStreamingTokenSource"] as Boolean)
                // This points the iterator at the restored text so textEndIndex matches it.
                state.computeWordBoundary()
                state
            } catch (e: Exception) {
                null
            }
        }

        /**
         * The keys must match those read in restoreFromMap; the values are an Int, a nullable
         * String and a Boolean.
         */
        private fun saveToMap(state: StreamingState): Map<String, Any?> {
            return mapOf(
                "currentIndex" to state.currentIndex,
                "text" to state.text,
                "isStreamingTokenSource" to state.isStreamingSource(),
            )
        }
    }

    enum class Visibility {
        /**
         * INVALID is set only by a first-batch validation token.
         */
        HIDDEN, INVALID, VISIBLE
    }
}
