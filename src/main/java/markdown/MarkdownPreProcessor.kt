/*
 * Rewrites plain email addresses and phone numbers into markdown link syntax before rendering,
 * caching the result per input string. Linkify marks the matches as URL spans, and only whole-word
 * matches are replaced.
 */
package markdown

import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.text.util.LinkifyCompat

object MarkdownPreProcessor {
    @Composable
    fun rememberLinkifyPreProcessedMarkdown(content: String): String =
        rememberPreProcessedText(content, preProcessor = { given ->
            val spannable = SpannableString.valueOf(given)
            LinkifyCompat.addLinks(spannable, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)

            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            var result = given

            // Spans are handled from last to first so earlier offsets stay valid after each replacement
            spans.sortedWith(SpanStartComparator(spannable)).forEach { span ->
                val spanStart = spannable.getSpanStart(span)
                val spanEnd = spannable.getSpanEnd(span)

                // getOrNull yields null at the text's ends, so a span at offset 0 or at the end
                // still counts as properly bounded.
                val leftNeighbor = spannable.getOrNull(spanStart - 1)
                val rightNeighbor = spannable.getOrNull(spanEnd)

                // The text is read from the unmodified input because span offsets refer to it, and
                // later replacements never shift earlier offsets.
                val originalText = given.substring(spanStart, spanEnd)

                // Only matches bounded by whitespace or the ends of the text become links
                val isProperStart = leftNeighbor?.isWhitespace() != false
                val isProperEnd = rightNeighbor?.isWhitespace() != false

                if (isProperStart && isProperEnd) {
                    result = result.replaceRange(spanStart, spanEnd, "[$originalText](${span.url})")
                }
            }
            result
        })

    /**
     * Compares o2's start with o1's, so it sorts by descending start: starts 3 and 10 come out as
     * 10 then 3.
     */
    private class SpanStartComparator(private val spannable: Spannable) : Comparator<URLSpan> {
        override fun compare(o1: URLSpan?, o2: URLSpan?): Int {
            val left = spannable.getSpanStart(o2)
            val right = spannable.getSpanStart(o1)
            return left.compareTo(right)
        }
    }

    @Composable
    fun rememberPreProcessedText(
        content: String,
        preProcessor: (original: String) -> String,
    ): String =
        remember(content) {
            // The preprocessor runs only when content changes; otherwise the remembered value is
            // returned.
            mutableStateOf(preProcessor(content))
        }.unwrapState()

    private fun MutableState<String>.unwrapState(): String = this.value
}
