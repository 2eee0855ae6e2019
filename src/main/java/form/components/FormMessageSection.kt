/*
 * Renders one section of a form message in Compose, and only a single-input section produces any
 * UI: a centered label, optional hint text and the question control inside a vertically scrolling
 * box. The label and its accessibility state text switch between a required-format string resource
 * and the plain title, based on the input's required flag. One scroll state is pushed to its end
 * from two places: a global layout listener on the host view and the question's focus-change
 * callback. A remembered focus requester on the label is asked for focus each time the input id
 * changes.
 */
package form.components

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import questions.QuestionByStyle
import resources.R
import theme.Dimensions
import theme.extendedColors

@Composable
internal fun FormMessageSection(
    modifier: Modifier = Modifier,
    section: InputSection,
    validationError: Input.ValidationError?,
) {
    // This scroll state is shared by the Box's verticalScroll, the layout listener and
    // onFocusChanged; scrollTo suspends, so both callers launch it in the composition-bound
    // coroutine scope.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // Scrolls to the end whenever the layout changes and more content is below.
    LocalView.current.viewTreeObserver.let { observer ->
        DisposableEffect(observer) {
            // The listener fires on every global layout pass of the whole view tree. The
            // canScrollForward guard skips launching a scroll when the content already fits or is
            // at the bottom.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                if (scrollState.canScrollForward) {
                    coroutineScope.launch {
                        // maxValue is read inside the coroutine, so the scroll targets the extent
                        // current when the coroutine runs.
                        val offset = scrollState.maxValue
                        scrollState.scrollTo(offset)
                    }
                }
            }

            // The listener is added and removed inside the same DisposableEffect, so it is
            // detached when this composable leaves composition or the observer instance changes.
            observer.addOnGlobalLayoutListener(listener)
            onDispose {
                observer.removeOnGlobalLayoutListener(listener)
            }
        }
    }

    // remember keeps one FocusRequester across recompositions, so the instance attached to the
    // label is the one the effect asks for focus.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Any section type other than SingleInputSection renders nothing.
    when (section) {
        is InputSection.SingleInputSection -> {
            // required is a nullable Boolean; comparing with true treats null as not required.
            val label = if (section.input.required == true) {
                stringResource(
                    R.string.form_label_required,
                    formatArgs = arrayOf(section.input.label.title)
                )
            } else {
                section.input.label.title
            }

            // When the input is not required, the sublabel is just the title, so the state
            // description repeats the label text.
            val sublabel = if (section.input.required == true) {
                stringResource(
                    R.string.form_sublabels_required_text,
                    formatArgs = arrayOf(section.input.label.title)
                )
            } else {
                section.input.label.title
            }

            // Moves focus to the label of each newly shown input.
            LaunchedEffect(key1 = section.input.id) {
                // Focus is force-cleared first, then requested after a 100 ms delay; a new input
                // id restarts the effect and cancels any pending delay.
                focusManager.clearFocus(true)
                delay(100)
                focusRequester.requestFocus()
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimensions.Padding.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val labelDescription = stringResource(
                    R.string.form_label_content_description,
                    formatArgs = arrayOf(label)
                )

                // The caller's modifier is applied to this label Text, not the Column. Because the
                // semantics come before focusRequester and focusable, the focused label carries
                // the description and state.
                Text(
                    text = label,
                    modifier = modifier
                        .semantics {
                            contentDescription = labelDescription
                            stateDescription = sublabel
                        }
                        .focusRequester(focusRequester)
                        .focusable()
                        .fillMaxWidth()
                        .padding(Dimensions.Padding.large),
                    color = MaterialTheme.extendedColors.palette.text1,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )

                // The hint row is only composed when hintText is non-null.
                section.input.hintText?.let { hintText ->
                    Text(
                        text = hintText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Dimensions.Padding.large),
                        color = MaterialTheme.extendedColors.palette.text2,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = MaterialTheme.extendedColors.palette.background)
                        .verticalScroll(scrollState),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // onFocusChanged repeats the same guarded scroll-to-end as the layout listener
                    // when the question's focus changes.
                    QuestionByStyle(
                        input = section.input,
                        validationError = validationError,
                        onFocusChanged = {
                            if (scrollState.canScrollForward) {
                                coroutineScope.launch {
                                    val offset = scrollState.maxValue
                                    scrollState.scrollTo(offset)
                                }
                            }
                        },
                    )
                }
            }
        }

        else -> Unit
    }
}
