/*
 * Draws a loading skeleton for one chat entry by filling the messageLayout slots with shimmering
 * shapes: a circular avatar, a message bubble placeholder and a row of two footer bars. The
 * isOutbound flag sets both the bubble's side and the edge the footer row packs to. When the flag
 * is omitted, a fresh random side is drawn on each call.
 */
package app.telletix.placeholder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.bubble.MessageBubblePlaceholder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import app.ui.shimmer.shimmerBackground
import smi.ui.theme.SmiDimens
import telletix.component.messageLayout
import kotlin.random.Random

@Composable
fun ComposedEntryPlaceholder(
    isOutbound: Boolean = Random.nextBoolean(),
    bubbleWidth: Dp = SmiDimens.Size.huge,
    bubbleHeight: Dp = SmiDimens.Size.large
) {
    // The spacing applies between whatever children messageLayout emits into this column.
    Column(
        verticalArrangement = Arrangement.spacedBy(SmiDimens.CompactPadding.compactLarge)
    ) {
        // The footer row's start padding equals the avatar width plus compactSmall, so the bars
        // line up past the avatar rather than beneath it.
        messageLayout(
            isOutbound = isOutbound,
            dividerLabel = { AvatarPlaceholder() },
            innerContent = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = SmiDimens.Avatar.size + SmiDimens.CompactPadding.compactSmall,
                            top = SmiDimens.CompactPadding.compactLarge
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        SmiDimens.CompactPadding.compactLarge,
                        when (isOutbound) {
                            // spacedBy with an alignment packs the two bars to the end edge for
                            // outbound entries and to the start edge for inbound ones,
                            // compactLarge apart.
                            true -> Alignment.End
                            false -> Alignment.Start
                        }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FooterPlaceholder()
                    FooterPlaceholder()
                }
            },
            bubbleContent = {
                MessageBubblePlaceholder(
                    isOutbound = isOutbound,
                    width = bubbleWidth,
                    height = bubbleHeight
                )
            }
        )
    }
}

/**
 * A circle of the same avatar size used in the footer padding, filled with the surfaceVariant
 * shimmer.
 */
@Composable
private fun AvatarPlaceholder() {
    Spacer(
        modifier = Modifier
            .size(SmiDimens.Avatar.size)
            .shimmerBackground(
                gradientColor = MaterialTheme.colorScheme.surfaceVariant,
                shape = CircleShape
            )
    )
}

@Composable
private fun FooterPlaceholder() {
    // Each footer bar is large wide by small tall, with rounded corners.
    Spacer(
        modifier = Modifier
            .size(SmiDimens.Size.large, SmiDimens.Size.small)
            .shimmerBackground(
                gradientColor = MaterialTheme.colorScheme.outlineVariant,
                shape = RoundedCornerShape(size = SmiDimens.Corner.radius)
            )
    )
}
