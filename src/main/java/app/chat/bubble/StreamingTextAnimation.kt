package app.chat.bubble

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import app.chat.R
import app.filehelpers.emptyString
import app.filehelpers.messageContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import kotlinx.coroutines.delay

/**
 * Composable remember function that creates and manages a [StreamingState] for animating
 * the appearance of streaming text content.
 *
 * @param entryState The conversation entry's state, containing a message format with a type of text.
 * @return The state, or null when there is nothing to animate.
 */
@Composable
fun rememberStreamingState(entryState: ConversationEntry): StreamingState? {
    if (entryState.isFinished() || (entryState.payload !is EntryPayload.StreamingTokenPayload
            && entryState.messageContent !is StaticContentFormat.TextFormat)
    ) {
        // Nothing to animate once finished, or for content that is neither streamed nor text
        return null
    }

    // Keyed by the entry identifier and saved through the saver, so progress survives
    // recomposition and state restoration, and a different entry gets a fresh StreamingState. The
    // update runs on every recomposition.
    return rememberSaveable(entryState.identifier, key = entryState.identifier, saver = StreamingState.Saver) {
        StreamingState()
    }.update(entryState)
}

/**
 * Animates the text in a [StreamingState], suspending with [delayFn] between steps.
 *
 * @param state The [StreamingState] instance holding the text and animation state.
 * @param durationMillis Value passed to [delayFn] between steps; the default [delayFn] waits this long.
 * @param delayFn Suspends between steps of the animation.
 *
 * @return The text revealed so far with the indicator, the whole text at the boundary,
 * or the last value when there is no text.
 */
@Composable
fun streamingTextAnimation(state: StreamingState, durationMillis: Long, delayFn: suspend (Long) -> Unit = { delay(durationMillis) }): String {
    // Holds the last shown text across recompositions. It stays empty until text arrives, and is
    // returned unchanged when text2 is null.
    val currentText: MutableState<String> = remember {
        mutableStateOf(value = String.emptyString())
    }
    val ellipsisString = stringResource(R.string.streaming_indicator)
    val layoutDirection = LocalLayoutDirection.current

    state.text?.let {
        val start = state.currentIndex
        val endIndex = state.textEndIndex

        // Text revealed so far, recreated when the current index changes
        val triggerUpdate: MutableState<String> = remember(start) {
            // Recreated whenever currentIndex changes, starting from the prefix that ends at that
            // index.
            mutableStateOf(value = it.clampSubstring(start = 0, end = start))
        }
        // Returns the whole text without the indicator, so the effect below is never launched.
        if (state.isAtBoundary()) {
            // At the boundary don't try to update the state.
            return it
        }

        // Keyed on the text, so new text restarts the loop. start and endIndex are captured when
        // it launches.
        LaunchedEffect(it) {
            // Update remaining text
            for (fromIndex in start until endIndex) {
                triggerUpdate.value = it.clampSubstring(start = 0, end = fromIndex)
                val nextIndex = state.wordIterator.next()
                // A negative result from the iterator jumps the index straight to endIndex.
                state.setCurrentIndex(index = if (nextIndex < 0) endIndex else nextIndex)
                delayFn.invoke(durationMillis)
            }
        }

        // Indicator placement depends on the layout direction
        currentText.value = when (layoutDirection) {
            // In right-to-left layouts the indicator goes first, so it still trails the text
            // visually.
            LayoutDirection.Rtl -> ellipsisString + triggerUpdate.value
            LayoutDirection.Ltr -> triggerUpdate.value + ellipsisString
        }
    }
    return currentText.value
}

/**
 * Clamps the substring within the bounds of the string to avoid exceptions
 */
private fun String.clampSubstring(start: Int, end: Int): String {
    var substring = this
    try {
        // coerceIn keeps both indices within 0..length, so "hello" with end 9 gives "hello". If
        // end ends up below start, substring throws and the whole string is returned.
        substring = this.substring(startIndex = start.coerceIn(0, this.length), endIndex = end.coerceIn(0, this.length))
    } catch (e: Exception) {
        // Ignore, use original string
    }
    return substring
}
