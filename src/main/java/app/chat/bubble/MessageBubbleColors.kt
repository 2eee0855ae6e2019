package app.chat.bubble

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of one message bubble (MessageBubble). defaultInboundColors sets all of them;
 * defaultOutboundColors sets the container, border and link colours and keeps these defaults for the
 * rest: light content on the outbound bubble, the secondary border falling back to the border and
 * the tertiary content to the secondary content.
 */
@Immutable
data class MessageBubbleColors(
    val containerColor: Color,
    val borderColor: Color,
    val highlightedBorderColor: Color = borderColor,
    val contentColor: Color = Color.White,
    val secondaryContentColor: Color = Color.White.copy(alpha = 0.8f),
    val secondaryBorderColor: Color = borderColor,
    val tertiaryContentColor: Color = secondaryContentColor,
    val linkColor: Color,
)
