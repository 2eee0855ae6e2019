package app.telletix.placeholder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.bubble.MessageBubblePlaceholder
import app.ui.shimmer.shimmerBackgroundWithDefaults
import ui.unit.Alignment
import telletix.component.messageLayout
import f0.Arrangement
import f0.Column
import f0.Row
import f0.Spacer
import k1.MaterialTheme
import n0.CircleShape
import n0.RoundedCornerShape
import smi.ui.theme.SmiDimens
import theme.smiTheme
import xh0.Random
import y3.Dp

@Composable
fun ComposedEntryPlaceholder(
    isOutbound: Boolean = Random.nextBoolean(),
    bubbleWidth: Dp = SmiDimens.Size.huge,
    bubbleHeight: Dp = SmiDimens.Size.large
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SmiDimens.CompactPadding.compactLarge)
    ) {
        // The footer row's start padding is the avatar width plus compactSmall, which keeps the
        // footer bars clear of the avatar column.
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
                            // Outbound footers pack to the end and inbound ones to the start,
                            // compactLarge apart.
                            true -> Alignment.End
                            false -> Alignment.Start
                        }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Two identical bars, spaced by the row's arrangement.
                    FooterPlaceholder()
                    FooterPlaceholder()
                }
            },
            bubbleContent = {
                MessageBubblePlaceholder(
                    isOutbound = isOutbound,
                    bubbleWidth = bubbleWidth,
                    bubbleHeight = bubbleHeight
                )
            }
        )
    }
}

@Composable
private fun AvatarPlaceholder() {
    // A circle of avatar size in the primary shimmer color.
    Spacer(
        modifier = Modifier
            .size(SmiDimens.Avatar.size)
            .shimmerBackgroundWithDefaults(
                color = MaterialTheme.smiTheme.colors.shimmerPrimary,
                shape = CircleShape
            )
    )
}

@Composable
private fun FooterPlaceholder() {
    // A rounded bar sized large by small in the secondary shimmer color.
    Spacer(
        modifier = Modifier
            .size(SmiDimens.Size.large, SmiDimens.Size.small)
            .shimmerBackgroundWithDefaults(
                color = MaterialTheme.smiTheme.colors.shimmerSecondary,
                shape = RoundedCornerShape(size = SmiDimens.Corner.radius)
            )
    )
}
