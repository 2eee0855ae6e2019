/*
 * Renders a chat entry's progress or typing state as a full-width row. The entry function picks
 * the typing path or the progress path and passes both the sent layout and the not-sent layout to
 * either one. The progress path fades in and out with delayed ShimmerSpecs transitions and shows
 * one label, preferring the sent layout. The typing path shows participant avatars and an ellipsis
 * bubble, with the not-sent label underneath when it is visible. Both paths replace their
 * children's accessibility semantics with a single assertive live-region description.
 */
package telletix.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle

import app.chat.bubble.LoadingIndicator
import app.chat.bubble.MessageBubble

import app.chat.alert.participantAvatar
import app.chat.alert.participantMoreAvatar

import app.chat.model.EntryLayout

import app.chat.text.empty
import app.chat.text.isTyping
import app.chat.text.progressContentDescription
import app.chat.text.progressLabel
import app.chat.text.typingContentDescription

import app.ui.shimmer.ShimmerSpecs

import app.ui.theme.Dimens
import app.ui.theme.appTheme

/**
 * When layoutType is null or fails any typing check, control goes to ProgressIndicator, so a
 * visible not-sent layout can still show its label even with no sent layout.
 */
@Composable
internal fun ProgressIndicatorEntry(
    layoutType: EntryLayout.ProgressIndicator?,
    layoutTypeNotSent: EntryLayout.ProgressIndicator?,
    forceTypingIndicator: Boolean = true,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        when {
            // The typing layout is used only when forcing is on, the entry is typing and it has
            // participants. Otherwise the progress label is shown.
            layoutType != null && forceTypingIndicator && layoutType.isTyping && layoutType.hasParticipants -> {
                TypingIndicator(
                    layoutType = layoutType,
                    layoutTypeNotSent = layoutTypeNotSent,
                )
            }
            else -> {
                ProgressIndicator(
                    layoutType = layoutType,
                    layoutTypeNotSent = layoutTypeNotSent,
                )
            }
        }
    }
}

@Composable
private fun ProgressIndicator(
    layoutType: EntryLayout.ProgressIndicator?,
    layoutTypeNotSent: EntryLayout.ProgressIndicator?,
) {
    // The block is shown while either layout is visible; when both are null or hidden, the delayed
    // exit runs and nothing remains.
    AnimatedVisibility(
        layoutType?.isVisible == true || layoutTypeNotSent?.isVisible == true,
        enter = ShimmerSpecs.delayedEnter(delay = 500),
        exit = ShimmerSpecs.delayedExit(delay = 500),
    ) {
        // The sent layout takes priority, so when both layouts are visible, only layoutType's
        // label is drawn.
        when {
            layoutType?.isVisible == true -> ProgressIndicatorLabel(layoutType)
            layoutTypeNotSent?.isVisible == true -> ProgressIndicatorLabel(layoutTypeNotSent)
            else -> Unit
        }
    }
}

@Composable
private fun ProgressIndicatorLabel(
    layoutType: EntryLayout.ProgressIndicator,
) {
    val colors = MaterialTheme.appTheme.colors
    // A null description from progressContentDescription falls back to String.empty, so the
    // semantics block always receives a non-null value.
    val description = layoutType.progressContentDescription() ?: String.empty
    // clearAndSetSemantics drops the semantics of the loading indicator and the Text, so screen
    // readers announce only the description; the assertive live region announces it again whenever
    // it changes.
    Row(
        modifier = Modifier
            .clearAndSetSemantics {
                liveRegion = LiveRegionMode.Assertive
                stateDescription = description
                contentDescription = description
                // Read after everything else on screen
                traversalIndex = Float.MAX_VALUE
            }
            .padding(
                vertical = if (layoutType.isVisible) {
                    // Large vertical spacing applies when the layout is visible, and the smaller
                    // inset applies otherwise.
                    Dimens.Spacing.Large
                } else {
                    Dimens.Inset.Small
                },
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.Spacing.Medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LoadingIndicator()
        Text(
            text = layoutType.progressLabel(),
            color = colors.inactiveText,
            style = TextStyle.Default,
        )
    }
}

@Composable
private fun TypingIndicator(
    layoutType: EntryLayout.ProgressIndicator?,
    layoutTypeNotSent: EntryLayout.ProgressIndicator?,
) {
    // Only the sent layout supplies the spoken typing description; the not-sent label below has no
    // effect on it.
    val description = layoutType?.typingContentDescription() ?: String.empty
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                liveRegion = LiveRegionMode.Assertive
                stateDescription = description
                contentDescription = description
                // Read after everything else on screen
                traversalIndex = Float.MAX_VALUE
            }
            .padding(
                vertical = if (layoutType?.isVisible == true) {
                    // The padding depends only on whether the sent layout is visible, not on the
                    // not-sent one.
                    Dimens.Spacing.Large
                } else {
                    Dimens.Inset.Small
                },
            ),
        verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.Medium),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.Spacing.Large),
            verticalAlignment = Alignment.Bottom,
        ) {
            // layoutType is nullable here, so a null value leaves the avatar row empty, while the
            // column and its semantics are still drawn.
            when (layoutType) {
                null -> Unit
                else -> EllipsesTypingIndicator(layoutType)
            }
        }
        when {
            // This label sits inside the column whose semantics were cleared, so its own progress
            // description is not announced; only the typing description is.
            layoutTypeNotSent?.isVisible == true -> ProgressIndicatorLabel(layoutTypeNotSent)
            else -> Unit
        }
    }
}

@Composable
private fun EllipsesTypingIndicator(
    layoutType: EntryLayout.ProgressIndicator,
) {
    // Avatars of the first participants, then a marker when there are more, followed by the typing bubble
    val maxDisplay = 3
    // Taking one more than maxDisplay detects overflow without counting the whole list. With 5
    // participants, 4 are taken: indices 0 to 2 become avatars and index 3 becomes the more
    // marker. With exactly 4 participants, the fourth is also replaced by the marker. With 2
    // participants, only two avatars are shown.
    val toDisplay = layoutType.participants.take(maxDisplay + 1)
    toDisplay.forEachIndexed { index, participant ->
        when {
            index >= 0 && index < maxDisplay -> {
                participantAvatar(
                    name = participant.displayName,
                    roleType = participant.roleType,
                )
            }
            index == maxDisplay -> participantMoreAvatar()
            else -> Unit
        }
    }
    // The bubble follows the avatars in the same Row and is keyed by the entry's id. Its progress
    // indicator is turned off, and its content is a literal ellipsis.
    MessageBubble(
        modifier = Modifier
            .padding(start = Dimens.Spacing.Large),
        id = layoutType.entryId,
        progressIndicator = false,
        padding = Dimens.Normal,
        content = {
            Text(text = "...")
        },
    )
}
